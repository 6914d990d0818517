package com.jalrivia.dz.activity.callback;

/**
 * Adds list refresh, tip, item select, remove and error events, and clear-all, to the success and
 * error results.
 */
public interface TerminalCallback extends ResultCallback {

	void onRefreshList();

	void onTipShown(String tip);

	void onItemSelected(String id);

	void onItemRemoved(String id);

	void onItemError(String message);

	void onClearAll();
}
