/*
 * Drives the resend-code countdown. Each message 1 shows the remaining seconds on the disabled
 * button, decrements the count and schedules itself again one second later.
 */
package com.jalrivia.dz.activity;

import android.os.Handler;
import android.os.Message;

class RegisterCountdownHandler extends Handler {
	final RegisterActivity activity;

	RegisterCountdownHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// countdown finished: reset and allow resending the code
			if (activity.countdownSeconds < 0) {
				activity.handler.removeMessages(1);
				// The count is reset to 60 for the next run. Starting from 60, the button shows 60
				// down to 0 and re-enables on the tick after 0, once the count has reached -1.
				activity.countdownSeconds = 60;
				activity.getCodeButton.setText("重新发送");
				activity.getCodeButton.setEnabled(true);
			} else {
				activity.getCodeButton.setEnabled(false);
				activity.getCodeButton.setText(String.valueOf(activity.countdownSeconds));
				activity.countdownSeconds--;
				// Stops rescheduling once the activity is finishing.
				if (!activity.isFinishing()) {
					activity.handler.sendEmptyMessageDelayed(1, 1000L);
				}
			}
		}
	}
}
