/*
 * Handles a further page of subscriptions. Entries are appended to subscribeList and the existing
 * adapter is notified, and the load-more indicator stops on success and on error.
 */
package com.jalrivia.dz.activity;

import android.view.View;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.entity.SubscribeInfoEntity;

import java.util.ArrayList;

class SubscribeLoadMoreCallback implements ResultCallback {
	final MySubscribeAcitivity activity;

	SubscribeLoadMoreCallback(MySubscribeAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String msg) {
		// code 4: no further pages
		if (JsonAnalysis.parseCode(msg) == 4) {
			// For code 4 the app's own no_new_data string is shown instead of the response
			// message.
			ErrorHandler.showMessage(
					activity.getString(R.string.no_new_data), activity);
		} else {
			ErrorHandler.handleResponse(msg, activity, null);
		}
		activity.listView.stopLoadMore();
	}

	@Override
	public void onSuccess(String msg) {
		ArrayList<SubscribeInfoEntity> tList = JsonAnalysis
				.parseSubscribeInfos(msg);
		// A null or empty page leaves the list and the views unchanged.
		if (tList != null && tList.size() > 0) {
			// Fewer than 10 entries, for example 3, turn load-more off, while a full page of 10
			// leaves it on for the next pull.
			if (tList.size() < 10) {
				activity.listView.setPullLoadEnable(false);
			}
			// The entries are appended to the same list the adapter wraps, so notifying it is
			// enough to show them.
			activity.subscribeList.addAll(tList);
			activity.listView.setVisibility(View.VISIBLE);
			activity.contentLayout.setVisibility(View.GONE);
			activity.adapter.notifyDataSetChanged();
		}

		activity.listView.stopLoadMore();
	}
}
