/*
 * Handles a full refresh of the favourites list. The activity's items are replaced by the parsed
 * "lists" array, and then either the list or the empty layout is shown. Both paths, and the error
 * path, stop the pull-to-refresh indicator.
 */
package com.jalrivia.dz.activity;

import android.view.View;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.JsonAnalysis;

import java.util.Collection;

class FavsRefreshCallback implements ResultCallback {
	final MyFavsActivity activity;

	FavsRefreshCallback(MyFavsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String msg) {
		activity.emptyLayout.setVisibility(View.VISIBLE);
		activity.listView.setVisibility(View.GONE);
		activity.listView.stopRefresh();
	}

	@Override
	public void onSuccess(String msg) {
		// Items are cleared before parsing, so a response without a usable "lists" field leaves
		// the list empty and falls to the empty-layout branch.
		activity.items.clear();
		Collection list = (Collection) JsonAnalysis.fromJsonField(msg, new ChargeDetailListType(this).getType(), "lists");
		if (list != null) activity.items.addAll(list);
		if (activity.items != null && activity.items.size() > 0) {
			// A short first page, for example 4 items, turns load-more off because no further page
			// is expected.
			if (activity.items.size() < 10) {
				activity.listView.setPullLoadEnable(false);
			}
			activity.emptyLayout.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
			activity.adapter.notifyDataSetChanged();
			activity.listView.stopRefresh();
			// The refresh time is stamped only when items were loaded.
			activity.listView.setRefreshTime(CommonUtils.getCurrentDateTime());
		} else {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
			activity.listView.stopRefresh();
		}
	}
}
