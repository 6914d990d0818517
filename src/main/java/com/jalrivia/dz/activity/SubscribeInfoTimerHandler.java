/*
 * Renders the subscription countdown on the main thread. Each message 0 from the timer task turns
 * the elapsed count in remainingDuration into the minutes and seconds left of a 1800-second
 * window.
 */
package com.jalrivia.dz.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class SubscribeInfoTimerHandler extends Handler {

	private final SubscribeInfoActivity activity;

	SubscribeInfoTimerHandler(SubscribeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message message) {
		switch (message.what) {
		case 0:
			if (activity.remainingDuration <= 30 * 60) {
				// Example: a remainingDuration of 125 leaves 1675 seconds, shown as 27 minutes and
				// 55 seconds; at exactly 1800 both show 0.
				long remainingMinutes = (30 * 60 - activity.remainingDuration) / 60;
				long remainingSeconds = (30 * 60 - activity.remainingDuration) - remainingMinutes * 60;
				activity.priceView.setText(remainingMinutes + "");
				activity.distanceView.setText(remainingSeconds + "");
				Log.d("SubscribeInfoActivity", activity.remainingDuration + "");
			} else {
				activity.remainingDuration = 0;
				if (activity.countdownTimer != null) {
					activity.countdownTimer.cancel();
				}
			}
			break;
		default:
			break;
		}
	}

}
