package com.jalrivia.dz.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by MyFragment for the push hint "com.jalrivia.dz.third.jpush.my.jpush.info.hint"
 * (extras "message", "extras"), which MyFragment shows nothing for.
 */
class JpushInfoReceiver extends BroadcastReceiver {
	final MyFragment fragment;

	JpushInfoReceiver(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
