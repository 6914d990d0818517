/*
 * Dialog button listener that closes the dialog and opens LoginActivity for a result.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;

import com.jalrivia.dz.view.sweet.alert.SweetAlertClickListener;
import com.jalrivia.dz.view.sweet.alert.SweetAlertDialog;

class ScanQRCodeLoginCallback implements SweetAlertClickListener {

	private final ScanQRCode activity;

	ScanQRCodeLoginCallback(ScanQRCode activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(SweetAlertDialog swal) {
		swal.dismiss();
		Intent intent = new Intent(activity.context, LoginActivity.class);
		// The login outcome comes back to the scan activity's onActivityResult under request code
		// 3.
		activity.startActivityForResult(intent, 3);
	}

}
