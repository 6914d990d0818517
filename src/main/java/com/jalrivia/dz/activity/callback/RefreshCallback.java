package com.jalrivia.dz.activity.callback;

/**
 * Adds refresh, load failure, load finish and retry events to the success and error results.
 */
public interface RefreshCallback extends ResultCallback {

	void onRefresh();

	void onLoadFailed(String message);

	void onLoadFinish();

	void onRetry();
}
