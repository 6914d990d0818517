package com.jalrivia.dz.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by JpushInfoCenterActivity for "com.jalrivia.dz.push.my.ui.reg", which the activity
 * sends itself when it is started again; reloads the message list.
 */
class PushReceiver extends BroadcastReceiver {
	final JpushInfoCenterActivity activity;

	PushReceiver(JpushInfoCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.loadMessages();
	}
}
