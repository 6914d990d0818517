/*
 * Main-thread handler for the find-or-register screen. Message 1 runs the resend countdown on
 * sendCodeButton, rescheduling itself each second until the count drops below 0, then resetting it
 * to 60. Message 2 sets RESULT_OK and finishes the activity.
 */
package com.jalrivia.dz.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

class UserAccountFindOrRegHandler extends Handler {

	private final UserAccountFindOrRegActivity activity;

	UserAccountFindOrRegHandler(UserAccountFindOrRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			if (activity.countdown < 0) {
				activity.handler.removeMessages(1);
				activity.countdown = 60;
				activity.sendCodeButton.setText("重新发送");
			} else {
				activity.sendCodeButton.setText(activity.countdown+"");
				activity.countdown--;
				// No further ticks are scheduled once the activity is finishing.
				if (!activity.isFinishing()) {
					activity.handler.sendEmptyMessageDelayed(1, 1000);
				}
			}
			break;
		}
		case 2:
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			break;
		default:
			break;
		}
	}

};
