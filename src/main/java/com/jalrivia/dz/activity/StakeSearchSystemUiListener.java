/*
 * Clears the activity's filterShowing flag when the reported system UI visibility equals
 * View.GONE; any other value leaves the flag unchanged.
 */
package com.jalrivia.dz.activity;

import android.view.View;

class StakeSearchSystemUiListener implements View.OnSystemUiVisibilityChangeListener {

	private final StakeSearchOperActivity activity;

	StakeSearchSystemUiListener(StakeSearchOperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		if (visibility == View.GONE) {
			activity.filterShowing = false;
		}
	}

}
