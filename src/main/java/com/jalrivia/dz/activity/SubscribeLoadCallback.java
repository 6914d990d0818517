/*
 * Handles the first-page load of subscriptions. The parsed list replaces the activity's
 * subscribeList. Then either the list is shown and message 1 asks the handler to build the
 * adapter, or the empty-content layout is shown.
 */
package com.jalrivia.dz.activity;

import android.view.View;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

class SubscribeLoadCallback implements ResultCallback {
	final MySubscribeAcitivity activity;

	SubscribeLoadCallback(MySubscribeAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String msg) {
		ErrorHandler.handleResponseWithCallback(msg, activity, null, null);
		activity.listView.setVisibility(View.GONE);
		activity.contentLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSuccess(String msg) {

		// The list is replaced rather than appended to, so any existing adapter still wraps the
		// old list until message 1 builds a new one.
		activity.subscribeList = JsonAnalysis.parseSubscribeInfos(msg);
		if (activity.subscribeList.size() > 0) {
			// Fewer than 10 entries, for example 6, turn load-more off because no second page is
			// expected.
			if (activity.subscribeList.size() < 10) {
				activity.listView.setPullLoadEnable(false);
			}
			activity.listView.setVisibility(View.VISIBLE);
			activity.contentLayout.setVisibility(View.GONE);
			activity.handler.sendEmptyMessage(1);
		} else {
			activity.listView.setVisibility(View.GONE);
			activity.contentLayout.setVisibility(View.VISIBLE);
		}
		activity.listView.stopRefresh();
	}
}
