/*
 * Click listener that closes the shared alert dialog and opens MyPreferenceSettingActivity. It
 * builds the intent from TerminalListActivity's static appContext and starts it from the activity.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;
import android.view.View;

import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class TerminalListSettingsListener implements View.OnClickListener {

	private final TerminalListActivity activity;

	TerminalListSettingsListener(TerminalListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		AlertDialogHelper.getInstance().dismiss();
		Intent intent = new Intent(TerminalListActivity.appContext, MyPreferenceSettingActivity.class);
		activity.startActivity(intent);
	}
}
