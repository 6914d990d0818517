package com.jalrivia.dz.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.b;
import android.view.View;

class PreferenceDrawerListener implements b {
	final MyPreferenceSettingActivity activity;

	PreferenceDrawerListener(MyPreferenceSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int state) {
	}

	@Override
	public void a(View drawerView) {
		// Unlocks the drawer here. b locks it closed and resets viewFlipper to its first child, so
		// reopening starts there.
		activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
	}

	@Override
	public void a(View drawerView, float slideOffset) {
	}

	@Override
	public void b(View drawerView) {
		activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		activity.viewFlipper.setDisplayedChild(0);
	}
}
