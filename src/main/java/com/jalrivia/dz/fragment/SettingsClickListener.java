/*
 * Click handler for StakeMapFragment that dismisses the shared AlertDialogHelper dialog and opens
 * MyPreferenceSettingActivity, building the intent from the fragment's context field and starting
 * it through the fragment.
 */
package com.jalrivia.dz.fragment;

import android.content.Intent;
import android.view.View;

import com.jalrivia.dz.activity.MyPreferenceSettingActivity;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class SettingsClickListener implements View.OnClickListener {

	final StakeMapFragment parent;
	
	SettingsClickListener(StakeMapFragment parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View view) {
		AlertDialogHelper.getInstance().dismiss();
		Intent intent = new Intent(parent.context, MyPreferenceSettingActivity.class);
		parent.startActivity(intent);
	}
}
