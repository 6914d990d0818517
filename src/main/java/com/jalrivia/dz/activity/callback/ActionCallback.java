/*
 * Declares the steps of an unlock action: start, warning, a value and hint result, finish, reset.
 */
package com.jalrivia.dz.activity.callback;

public interface ActionCallback {

	void onUnlockStart();

	void onWarning(String message);

	void onResultPair(String value, String hint);

	void onUnlockFinish();

	void onReset();
}
