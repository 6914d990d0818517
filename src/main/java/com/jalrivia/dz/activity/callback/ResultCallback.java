package com.jalrivia.dz.activity.callback;

/**
 * Declares the base success and error messages, which several callbacks shown alongside it extend.
 */
public interface ResultCallback {

	void onSuccess(String message);

	void onError(String message);
}
