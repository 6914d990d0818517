package com.jalrivia.dz.view.sweet.alert;

/**
 * Confirm or cancel button of a SweetAlertDialog; the listener closes the dialog itself.
 */
public interface SweetAlertClickListener {

	void onClick(SweetAlertDialog sweetAlertDialog);
}
