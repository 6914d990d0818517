/*
 * Click handler that dismisses the shared alert dialog, then places a call to the phone number
 * held by OemSetting, started from the activity held by the given CallPhoneImpl.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class CallPhoneClickListener implements View.OnClickListener {
	final CallPhoneImpl callPhone;

	CallPhoneClickListener(CallPhoneImpl callPhone) {
		this.callPhone = callPhone;
	}

	@Override
	public void onClick(View view) {
		AlertDialogHelper.getInstance().dismiss();
		String phone = OemSetting.getInstance().getPhone();
		// ACTION_CALL dials the "tel:" number directly rather than opening the dialer, which
		// Android allows only with the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL,
				Uri.parse("tel:" + phone));
		callPhone.activity.startActivity(intent);
	}
}
