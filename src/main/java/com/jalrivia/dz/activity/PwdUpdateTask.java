/*
 * Background task that posts the old and new passwords with the current token to the uppwd
 * endpoint. The raw response and its parsed code are kept on the activity as cachedText and
 * pendingCode. onPostExecute reads them back on the main thread, shows the message and, for code
 * 0, asks the handler to close the screen. A loading dialog is shown for the length of the call.
 */
package com.jalrivia.dz.activity;

import android.os.AsyncTask;

import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.view.LoadingDialog;

class PwdUpdateTask extends AsyncTask<String, Integer, Object> {

	final MyUserPwdUpdateActivity activity;
	private final String oldPassword;
	private final String newPassword;

	PwdUpdateTask(MyUserPwdUpdateActivity activity, String oldPassword, String newPassword) {
		this.activity = activity;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	/**
	 * The dialog is created in onPreExecute and dismissed in onPostExecute, which AsyncTask runs
	 * before and after the background work.
	 */
	LoadingDialog progressDialog = null;

	protected Object requestPasswordUpdate(String... params) {
		// The field names pwd, newpwd and token pair with the three values that follow, in the
		// same order.
		activity.cachedText = ApiClient.sendPost("api/client/uppwd",
				new String[] { "pwd", "newpwd", "token" }, oldPassword,
				newPassword, UserInfoEntity.getInstance().getToken());
		activity.pendingCode = JsonAnalysis.parseTokenCode(activity.cachedText);

		// Returns null, because the results travel through the activity's fields instead.
		return null;
	}


	@Override
	protected void onPostExecute(Object object) {
		progressDialog.dismiss();
		progressDialog = null;
		switch (activity.pendingCode) {
		case 0:
			// success: show the message and close the screen
			ErrorHandler.handleResponseWithCallback(activity.cachedText,
					activity, null, null);
			activity.handler.sendEmptyMessage(1);
			break;

		// Any nonzero code only shows the response, and the screen stays open for another try.
		default:
			ErrorHandler.handleResponseWithCallback(activity.cachedText,
					activity, null, null);
			break;
		}
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new LoadingDialog(activity);
		progressDialog.show();
	}

	@Override
	protected Object doInBackground(String... params) {
		return requestPasswordUpdate(params);
	}
}
