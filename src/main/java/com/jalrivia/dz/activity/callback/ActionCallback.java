package com.jalrivia.dz.activity.callback;

/**
 * Start, warning, value-with-hint result, stop and reset steps of one action.
 */
public interface ActionCallback {

	void onStart();

	void onWarning(String message);

	void onResultPair(String value, String hint);

	void onStop();

	void onReset();
}
