package com.jalrivia.dz.activity.callback;

/**
 * Signals that something began, or that it failed with a message.
 */
public interface SimpleCallback {

	void onBegin();

	void onFail(String errorMsg);
}
