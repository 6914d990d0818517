/*
 * Handles the response to a subscription apply request. Errors with code 4 open the activity's
 * dialog, and other errors go through ErrorHandler with the activity passed as the callback. On
 * success, a parsed code of 0 broadcasts the showSearchStakeFinish action and opens
 * SubscribeInfoActivity.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

class SubscribeApplyCallback implements ResultCallback {

	private final SubscribeApplyActivity activity;

	SubscribeApplyCallback(SubscribeApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String message) {
		// Code 4 (too little energy) arrives here, not in onSuccess: the recharge dialog.
		if (JsonAnalysis.parseCode(message) == 4) {
			activity.showDialog(JsonAnalysis.parseMessage(message));
			return;
		}
		ErrorHandler.handleResponseWithCallback(message, activity, null, activity);
	}

	@Override
	public void onSuccess(String result) {
		// A null result keeps status at -1, so it falls to the else branch.
		int status = -1;
		if (result != null) {
			status = JsonAnalysis.parseCode(result);
			JsonAnalysis.parseMessage(result);
		}
		if (status == 0) {
			Intent intent1 = new Intent("com.jalrivia.dz.activity.MainActivity.showSearchStakeFinish");
			activity.sendBroadcast(intent1);
			Intent intent = new Intent(activity, SubscribeInfoActivity.class);
			activity.startActivity(intent);
		} else {
			// Any nonzero code, for example 2, shows the response's message instead of navigating.
			ErrorHandler.showMessage(JsonAnalysis.parseMessage(result), activity);
		}
	}
}
