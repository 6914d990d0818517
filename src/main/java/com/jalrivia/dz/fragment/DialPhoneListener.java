/*
 * Closes the shared dialog and opens the dialer prefilled with the phone number that
 * ChargingFragment.onJsonSaved took from the record.
 */
package com.jalrivia.dz.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class DialPhoneListener implements View.OnClickListener {
	final ChargingFragment fragment;
	private final String phone;

	DialPhoneListener(ChargingFragment fragment2, String phone) {
		this.fragment=fragment2;
		this.phone=phone;
	}

	@Override
	public void onClick(View v) {
		AlertDialogHelper.getInstance().dismissDialog();
		// ACTION_DIAL only fills in the number; the user still has to place the call.
		Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
		callIntent.setFlags(callIntent.FLAG_ACTIVITY_NEW_TASK);
		fragment.startActivity(callIntent);
	}
}
