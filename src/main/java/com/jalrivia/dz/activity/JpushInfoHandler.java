/*
 * Handler for the push message screen; its switch has only a default branch, so every message is
 * ignored.
 */
package com.jalrivia.dz.activity;

import android.os.Handler;
import android.os.Message;

class JpushInfoHandler extends Handler {
	final JpushInfoCenterActivity activity;

	JpushInfoHandler(JpushInfoCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		}

	}
}
