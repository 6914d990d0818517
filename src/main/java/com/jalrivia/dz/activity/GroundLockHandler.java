/*
 * The base handleMessage runs for every message; only code 2 also refreshes GroundLockActivity.
 */
package com.jalrivia.dz.activity;

import android.os.Handler;
import android.os.Message;

class GroundLockHandler extends Handler {
	final GroundLockActivity activity;

	GroundLockHandler(GroundLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 2:
			activity.refresh();
		}
	}
}
