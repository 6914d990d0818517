package com.jalrivia.dz.activity.callback;

/**
 * Adds page start and page end events to the success and error results.
 */
public interface PageCallback extends ResultCallback {

	void onPageStart();

	void onPageEnd();
}
