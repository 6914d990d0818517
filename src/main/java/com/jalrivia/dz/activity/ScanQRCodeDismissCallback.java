/*
 * Dialog button listener for the scan screen that only dismisses the dialog it belongs to and
 * changes no other state.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.view.sweet.alert.SweetAlertClickListener;
import com.jalrivia.dz.view.sweet.alert.SweetAlertDialog;

class ScanQRCodeDismissCallback implements SweetAlertClickListener {

	private final ScanQRCode activity;

	ScanQRCodeDismissCallback(ScanQRCode activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(SweetAlertDialog swal) {
		swal.dismiss();
	}

}
