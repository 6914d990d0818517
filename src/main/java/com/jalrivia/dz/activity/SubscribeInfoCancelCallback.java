/*
 * Handles the reply to cancelling a subscription. Either outcome dismisses the cancel dialog and
 * stops the countdown. Failure closes the activity. Success broadcasts the showSearchStakeFinish
 * action and opens SubscribeCancelActivity without finishing this one.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;

import com.jalrivia.dz.activity.callback.ResultCallback;

class SubscribeInfoCancelCallback implements ResultCallback {

	private final SubscribeInfoActivity activity;

	SubscribeInfoCancelCallback(SubscribeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String message) {
		activity.cancelDialog.dismiss();
		// Cancelling needs both fields set; if only one is set, neither is cancelled.
		if(activity.countdownTimer != null && activity.countdownTask != null){
			activity.countdownTask.cancel();
			activity.countdownTimer.cancel();
		} 
		activity.finish();
	}

	@Override
	public void onSuccess(String result) {
		activity.cancelDialog.dismiss();
		Intent intent = new Intent(activity, SubscribeCancelActivity.class);
		if(activity.countdownTimer != null && activity.countdownTask != null){
			activity.countdownTask.cancel();
			activity.countdownTimer.cancel();
		}
		Intent intent1 = new Intent("com.jalrivia.dz.activity.MainActivity.showSearchStakeFinish");
		activity.sendBroadcast(intent1);
		activity.startActivity(intent);
	}

}
