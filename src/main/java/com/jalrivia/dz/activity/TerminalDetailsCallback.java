/*
 * Loads comments for the terminal details screen. An error response is shown through ErrorHandler.
 * A successful one is parsed into the activity's comments list, and refreshComments then redraws
 * the screen from that list.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

class TerminalDetailsCallback implements ResultCallback {

	private final TerminalDetailsActivity activity;

	TerminalDetailsCallback(TerminalDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String message) {
		ErrorHandler.handleResponseWithCallback(message, activity, null, null);
	}

	@Override
	public void onSuccess(String result) {
		this.activity.comments = JsonAnalysis.parseComments(result);
		this.activity.refreshComments();
	}

}
