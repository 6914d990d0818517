/*
 * Click handler for the cancel-subscription confirmation, which closes the activity's deleteDialog
 * and asks the activity to cancel the entry.
 */
package com.jalrivia.dz.activity;

import android.view.View;

class SubscribePopupClickListener implements View.OnClickListener {
	final MySubscribeAcitivity activity;
	private final int position;
	private final View anchor;

	SubscribePopupClickListener(MySubscribeAcitivity activity, int position, View anchor) {
		this.activity = activity;
		this.position = position;
		this.anchor = anchor;
	}

    @Override
    public void onClick(View view) {
        activity.deleteDialog.dismiss();
        // The stored position is lowered by one, so a position of 2 cancels entry index 1.
        activity.cancelSubscribe(position - 1, this.anchor);
    }
}
