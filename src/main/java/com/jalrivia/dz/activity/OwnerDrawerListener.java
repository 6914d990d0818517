package com.jalrivia.dz.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.DrawerLayout.DrawerListener;
import android.view.View;

class OwnerDrawerListener implements DrawerListener {
	final OwnerAuthenticationActivity activity;

	OwnerDrawerListener(OwnerAuthenticationActivity authenticationActivity) {
		this.activity = authenticationActivity;
	}

	@Override
	public void onDrawerStateChanged(int state) {
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		// Unlocks the drawer here. onDrawerClosed locks it closed and returns viewFlipper to its first child,
		// so reopening starts there.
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
