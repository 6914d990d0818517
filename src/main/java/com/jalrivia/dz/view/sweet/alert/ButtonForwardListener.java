package com.jalrivia.dz.view.sweet.alert;

import android.view.View;

/**
 * Passes a SweetAlertDialog button press on to an AlertDialogHelper caller's View.OnClickListener
 * with the button as its view. Without a listener the dialog closes.
 */
class ButtonForwardListener implements SweetAlertClickListener {
	private final View.OnClickListener listener;
	private final View button;

	ButtonForwardListener(View.OnClickListener listener, View button) {
		this.listener = listener;
		this.button = button;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		if (listener != null) {
			listener.onClick(button);
		} else {
			sweetAlertDialog.dismiss();
		}
	}
}
