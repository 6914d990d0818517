/*
 * Page-facing HTTP callback. On success it parses user info from response.a and then signals
 * onPageEnd; on failure it passes that value to onError.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.PageCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.util.JsonAnalysis;

/**
 * 解析用户信息后通知页面的回调
 */
class ListenerRequestCallback extends BaseHttpCallback<String> {

	private final PageCallback listener;

	ListenerRequestCallback(boolean loading, Context context, PageCallback listener) {
		super(loading, context);
		this.listener = listener;
	}

	@Override
	public void onSuccessResponse(h<String> response) {
		// Runs for its effect and its result is unused. It runs before the null check, so the
		// parse still happens without a listener.
		JsonAnalysis.parseUserInfo(response.a);

		// A null listener is allowed, and then both outcomes are otherwise dropped.
		if (listener != null) {
			listener.onPageEnd();
		}
	}

	@Override
	public void onFailureResponse(h<String> response) {
		if (listener != null) {
			listener.onError(response.a);
		}
	}

}
