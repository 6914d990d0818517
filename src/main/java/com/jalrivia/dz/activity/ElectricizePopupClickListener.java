/*
 * Click handler for the delete confirmation that closes the activity's deleteDialog and then asks
 * the activity to delete the record.
 */
package com.jalrivia.dz.activity;

import android.view.View;

class ElectricizePopupClickListener implements View.OnClickListener {
	final MyElectricizeRecordActivity activity;
	private final int position;
	private final View anchor;
	ElectricizePopupClickListener(MyElectricizeRecordActivity activity, int position, View anchor) {
		this.activity = activity;
		this.position = position;
		this.anchor = anchor;
	}

    @Override
    public void onClick(View view) {
        activity.deleteDialog.dismiss();
        // The stored position is lowered by one before use, so a position of 3 deletes record
        // index 2.
        activity.deleteRecord(position - 1, anchor);
    }
}
