/*
 * Closes the shared AlertDialogHelper dialog; ChargingFragment uses it as the cancel action of the
 * stop-charge prompt.
 */
package com.jalrivia.dz.fragment;

import android.view.View;

import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class DismissDialogListener implements View.OnClickListener {
	final ChargingFragment fragment;
	DismissDialogListener(ChargingFragment fragment2) {
		this.fragment=fragment2;
	}

	@Override
	public void onClick(View v) {
		AlertDialogHelper.getInstance().dismissDialog();
	}
}
