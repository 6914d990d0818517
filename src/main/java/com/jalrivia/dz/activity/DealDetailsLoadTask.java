/*
 * Loads one page of orders off the UI thread into the activity's extraDealList buffer, then merges
 * that buffer into dealList on the UI thread. The type code picks the mode: 1 and 2 replace the
 * list, 3 appends, and only 1 shows the loading dialog.
 */
package com.jalrivia.dz.activity;

import android.os.AsyncTask;
import android.view.View;

import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.view.LoadingDialog;

/** 异步加载数据 */
class DealDetailsLoadTask extends AsyncTask<String, Integer, Object> {
	final DealDetailsActivity activity;
	private final int type;
	/**
	 * Created in every onPreExecute, shown or not, so onPostExecute can always dismiss it.
	 */
	LoadingDialog loadingDialog = null;

	DealDetailsLoadTask(DealDetailsActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	protected Object loadOrders(String... args) {
		// api/order/list
		String url = "api/order/list";
		String[] keys = { "token", "pager.page", "pager.pageSize" };
		String[] values = { UserInfoEntity.getInstance().getToken(),
				activity.page + "", activity.pageSize + "" };
		String result = ApiClient.sendPost(url, keys, values);
		if (null != result) {
			activity.extraDealList = JsonAnalysis
					.parseDealDetails(result);
		}
		// The page travels through extraDealList, not through this return value; a null response
		// leaves the buffer as onPreExecute left it, which onPostExecute reads as no data.
		return null;
	}

	@Override
	protected Object doInBackground(String... params) {
		return loadOrders(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		loadingDialog.dismiss();
		loadingDialog = null;
		// 类型1、2时回到顶部并清空列表
		if (type == 1 || type == 2) {
			activity.listView.setSelection(0);
			activity.dealList.clear();
		}
		if (null != activity.extraDealList && activity.extraDealList.size() > 0) {
			activity.dealList.addAll(activity.extraDealList);
			activity.adapter.notifyDataSetChanged();
		} else if (type != 3) // 类型3以外无数据时显示空布局
		{
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		}
		// Only types 2 and 3 report completion back to the activity.
		if (type == 2 || type == 3) {
			activity.onLoadFinished();
		}
	}

	@Override
	protected void onPreExecute() {
		loadingDialog = new LoadingDialog(activity);
		activity.listView.setVisibility(View.VISIBLE);
		if (type == 1) {
			loadingDialog.show();
		}
		if (null != activity.extraDealList) {
			activity.extraDealList.clear();
		}
	}
}
