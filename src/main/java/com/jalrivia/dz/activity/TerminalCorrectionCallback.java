/*
 * Handles the terminal correction submission. Both outcomes show the response through
 * ErrorHandler. Only success closes the activity, so after an error it stays open.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;

class TerminalCorrectionCallback implements ResultCallback {

	private final TerminalCorrectionActivity activity;

	TerminalCorrectionCallback(TerminalCorrectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String message) {
		ErrorHandler.handleResponseWithCallback(message, activity, null, null);
	}

	@Override
	public void onSuccess(String result) {
		ErrorHandler.handleResponseWithCallback(result, activity, null, null);
		activity.finish();
	}

}
