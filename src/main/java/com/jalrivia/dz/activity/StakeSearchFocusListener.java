/*
 * Forwards each focus change to the search input's own handler, then switches the activity to
 * layout mode 1 when focus is gained; losing focus leaves the layout alone.
 */
package com.jalrivia.dz.activity;

import android.view.View;

class StakeSearchFocusListener implements View.OnFocusChangeListener {

	private final StakeSearchOperActivity activity;

	StakeSearchFocusListener(StakeSearchOperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		activity.searchInput.onFocusChange(v, hasFocus);
		if (hasFocus) {
			activity.updateLayoutMode(1);
		}
	}

}
