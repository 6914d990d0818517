package com.jalrivia.dz.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.DrawerLayout.DrawerListener;
import android.view.View;

class PreferenceDrawerListener implements DrawerListener {
	final MyPreferenceSettingActivity activity;

	PreferenceDrawerListener(MyPreferenceSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawerStateChanged(int state) {
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		// Unlocks the drawer here. onDrawerClosed locks it closed and resets viewFlipper to its first child, so
		// reopening starts there.
		activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		activity.viewFlipper.setDisplayedChild(0);
	}
}
