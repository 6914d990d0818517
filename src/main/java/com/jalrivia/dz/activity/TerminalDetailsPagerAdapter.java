/*
 * Pager adapter that serves the terminal detail pages from the activity's fragments list, read
 * fresh on each call. While that list is null, it reports zero pages and returns no items.
 */
package com.jalrivia.dz.activity;

class TerminalDetailsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	private final TerminalDetailsActivity activity;

	public TerminalDetailsPagerAdapter(TerminalDetailsActivity activity, android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public android.support.v4.app.Fragment getItem(int location) {
		return activity.fragments != null ? activity.fragments.get(location) : null;
	}

	@Override
	public int getCount() {
		// After the list changes, notifyDataSetChanged must be called for the pager to pick up the
		// new count.
		return activity.fragments != null ? activity.fragments.size() : 0;
	}

}
