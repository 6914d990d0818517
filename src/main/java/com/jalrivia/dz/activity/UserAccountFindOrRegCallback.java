/*
 * Handles the find-or-register response. An error is shown, then LoginActivity opens. On success
 * the message is shown and a background task passes the response to JsonAnalysis.loginUser.
 * Message 2 is then scheduled 2500 ms later, making the handler set RESULT_OK and finish.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;

class UserAccountFindOrRegCallback implements ResultCallback {

	private final UserAccountFindOrRegActivity activity;

	UserAccountFindOrRegCallback(UserAccountFindOrRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String message) {
		ErrorHandler.handleResponseWithCallback(message, activity.context, null, null);
		Intent intent = new Intent(activity.context, LoginActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void onSuccess(String result) {
		ErrorHandler.handleResponseWithCallback(result, activity.context, null, null);

		UserAccountFindOrRegTask task = new UserAccountFindOrRegTask(this);
		task.execute(result);

		activity.handler.sendEmptyMessageDelayed(2, 2500);
	}

}
