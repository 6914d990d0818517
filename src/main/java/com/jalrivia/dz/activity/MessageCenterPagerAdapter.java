/*
 * Pager adapter that serves MessageCenterActivity's fragments list directly. Position n returns
 * fragments.get(n) and the count is the list size, so the list must be filled before the pager
 * first asks.
 */
package com.jalrivia.dz.activity;

class MessageCenterPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final MessageCenterActivity activity;

    MessageCenterPagerAdapter(MessageCenterActivity activity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public android.support.v4.app.Fragment getItem(final int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
