/*
 * Fills the push message list from the server response and toggles rootLayout: it is shown on an
 * error, a null result or an empty list, and hidden only once at least one entry is bound.
 */
package com.jalrivia.dz.activity;

import android.view.View;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.entity.JpushInfoEntity;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

import java.util.ArrayList;

class JpushInfoCallback implements ResultCallback {
	final JpushInfoCenterActivity activity;

	JpushInfoCallback(JpushInfoCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String errorStr) {
		activity.rootLayout.setVisibility(View.VISIBLE);
		ErrorHandler.handleResponseWithCallback(errorStr, activity, null, null);
	}

	@Override
	public void onSuccess(String resultStr) {
		if (resultStr != null) {
			ArrayList<JpushInfoEntity> jpushList = JsonAnalysis.parseJpushList(resultStr);
			if (jpushList.size() > 0) {
				// The parsed list replaces the adapter's data outright, so the list shows only
				// this response.
				activity.adapter.setInfos(jpushList);
				activity.adapter.notifyDataSetChanged();
				activity.rootLayout.setVisibility(View.GONE);
			} else {
				activity.rootLayout.setVisibility(View.VISIBLE);
			}
		} else {
			activity.rootLayout.setVisibility(View.VISIBLE);
		}
	}
}
