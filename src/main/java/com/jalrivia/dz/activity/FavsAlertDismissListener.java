/*
 * Confirm-button handler for the favourites alert, which starts the record deletion on the
 * activity and then dismisses the shared alert dialog.
 */
package com.jalrivia.dz.activity;

import android.view.View;

import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class FavsAlertDismissListener implements View.OnClickListener{
	final MyFavsActivity activity;

	FavsAlertDismissListener(MyFavsActivity activity) {
		this.activity = activity;
	}
    @Override
    public void onClick(View view) {
        activity.deleteRecord();
        AlertDialogHelper.getInstance().dismiss();
    }
}
