/*
 * TimerTask that runs on the Timer's own thread; each run posts message 0 to the activity's
 * uiHandler and then adds one to remainingDuration.
 */
package com.jalrivia.dz.activity;

import java.util.TimerTask;

class SubscribeInfoTimerTask extends TimerTask {

	private final SubscribeInfoActivity activity;

	SubscribeInfoTimerTask(SubscribeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.uiHandler.sendEmptyMessage(0);
		activity.remainingDuration++;
	}

}
