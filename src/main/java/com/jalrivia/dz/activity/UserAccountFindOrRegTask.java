/*
 * AsyncTask that hands the response string to JsonAnalysis.loginUser off the main thread and
 * returns nothing. execute must get at least one argument, since params[0] is read.
 */
package com.jalrivia.dz.activity;

import android.os.AsyncTask;

import com.jalrivia.dz.util.JsonAnalysis;

class UserAccountFindOrRegTask extends AsyncTask<String, Void, Void> {

	private final UserAccountFindOrRegCallback callback;

	UserAccountFindOrRegTask(UserAccountFindOrRegCallback callback) {
		this.callback = callback;
	}

	@Override
	protected Void doInBackground(String... params) {
		return processInBackground(params);
	}

	protected Void processInBackground(String... params) {
		JsonAnalysis.loginUser(params[0]);
		return null;
	}

}
