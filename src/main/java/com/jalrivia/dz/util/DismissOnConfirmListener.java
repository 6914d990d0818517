/*
 * Dialog click listener that only closes the SweetAlertDialog it is handed.
 */
package com.jalrivia.dz.util;

import com.jalrivia.dz.view.sweet.alert.SweetAlertClickListener;
import com.jalrivia.dz.view.sweet.alert.SweetAlertDialog;

class DismissOnConfirmListener implements SweetAlertClickListener {


	@Override
	public void onClick(SweetAlertDialog sDialog) {
		sDialog.dismiss();
		
	}

}
