/*
 * Main-thread handler for the password screen. Message 1, sent by PwdUpdateTask after a successful
 * update, closes the activity, and other codes are ignored.
 */
package com.jalrivia.dz.activity;

import android.os.Handler;
import android.os.Message;

class PwdUpdateHandler extends Handler {
	final MyUserPwdUpdateActivity activity;

	PwdUpdateHandler(MyUserPwdUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.finish();
			break;

		default:
			break;
		}
	}
}
