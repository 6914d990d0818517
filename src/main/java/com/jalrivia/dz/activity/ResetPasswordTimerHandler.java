/*
 * Drives the resend countdown on the get-code button. Each message 1 shows the current count,
 * decrements it and schedules the next message one second later.
 */
package com.jalrivia.dz.activity;

import android.os.Handler;
import android.os.Message;

class ResetPasswordTimerHandler extends Handler {

	private final ResetPasswordActivity activity;

	ResetPasswordTimerHandler(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			// Starting from 60, the button shows 60 down to 0 over 61 ticks. The tick after 0 sees
			// -1, resets the count to 60 and re-enables the button.
			if (activity.countdownSeconds < 0) {
				activity.handler.removeMessages(1);
				activity.countdownSeconds = 60;
				activity.getCodeButton.setText("重新发送");
				activity.getCodeButton.setEnabled(true);
			} else {
				activity.getCodeButton.setEnabled(false);
				activity.getCodeButton.setText(activity.countdownSeconds+"");
				activity.countdownSeconds--;
				// Rescheduling stops once the activity is finishing.
				if (!activity.isFinishing()) {
					activity.handler.sendEmptyMessageDelayed(1, 1000);
				}
			}
			break;
		}
		default:
			break;
		}
	}

};
