package com.jalrivia.dz.activity;

class MessageCenterPagerAdapter extends android.support.v4.a.x {
    final MessageCenterActivity activity;

    MessageCenterPagerAdapter(MessageCenterActivity activity, android.support.v4.a.q fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public android.support.v4.a.f a(final int position) {
        return (android.support.v4.a.f) activity.fragments.get(position);
    }

    @Override
    public int b() {
        return activity.fragments.size();
    }
}
