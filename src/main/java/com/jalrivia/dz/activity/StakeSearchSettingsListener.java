/*
 * Click listener on the stake search screen that closes the shared alert dialog and opens
 * MyPreferenceSettingActivity.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;
import android.view.View;

import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class StakeSearchSettingsListener implements View.OnClickListener {

	private final StakeSearchOperActivity activity;

	StakeSearchSettingsListener(StakeSearchOperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The dialog comes from the AlertDialogHelper instance, so it is dismissed here before
		// navigating away rather than left showing.
		AlertDialogHelper.getInstance().dismiss();
		Intent intent = new Intent(activity.context, MyPreferenceSettingActivity.class);
		activity.startActivity(intent);
	}
}
