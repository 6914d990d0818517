package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.entity.ChargeDetailEntity;

import java.util.ArrayList;

class FavsLoadMoreCallback implements ResultCallback {
	final MyFavsActivity activity;

	FavsLoadMoreCallback(MyFavsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String msg) {
		// the requested page was not loaded, so step the index back
		activity.pageIndex--;
		ErrorHandler.handleResponseWithCallback(msg, MyFavsActivity.appContext, null, null);
		activity.listView.stopLoadMore();
	}

	@Override
	public void onSuccess(String msg) {
		// Items are appended to activity.items, not swapped in. A page of 6, under 10, turns off
		// further load-more.
		ArrayList<ChargeDetailEntity> items = (ArrayList<ChargeDetailEntity>) JsonAnalysis.fromJsonField(msg, new FavsLoadMoreListType(this).getType(), "lists");
		if (items != null && items.size() > 0) {
			if (items.size() < 10) {
				activity.listView.setPullLoadEnable(false);
			}
			activity.items.addAll(items);
			activity.adapter.notifyDataSetChanged();
		}

		// When the page just loaded is empty, the page index is stepped back as on error and a
		// message is shown.
		if (items == null || items.size() == 0) {
			activity.pageIndex--;
			ErrorHandler.showMessage("暂无更多数据", MyFavsActivity.appContext);
		}
		activity.listView.stopLoadMore();
	}
}
