/*
 * Passes the feedback request's response text to ErrorHandler on both paths, and on success also
 * closes the feedback screen.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;

class FeedBackCallback implements ResultCallback  {
	final FeedBackActivity activity;

	FeedBackCallback(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String errorStr) {
		ErrorHandler.handleResponseWithCallback(errorStr, activity, null, null);
	}

	@Override
	public void onSuccess(String resultStr) {
		ErrorHandler.handleResponseWithCallback(resultStr, activity, null, null);
		// The screen closes only after the response has been handled.
		activity.finish();
	}
}
