/*
 * Bridges the HTTP layer to a ResultCallback. On success it parses user info from response.a and
 * then forwards that same value; on failure the value goes to onError.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.util.JsonAnalysis;

/**
 * 解析用户信息后转发结果的回调
 */
class SuccessRequestCallback extends BaseHttpCallback<String> {

	private final ResultCallback listener;

	SuccessRequestCallback(boolean loading, Context context, ResultCallback listener) {
		super(loading, context);
		this.listener = listener;
	}

	@Override
	public void onSuccessResponse(h<String> response) {
		// 解析用户信息
		JsonAnalysis.parseUserInfo(response.a);

		// The listener may be null. User info is still parsed on success, and both outcomes are
		// then otherwise dropped.
		if (listener != null) {
			listener.onSuccess(response.a);
		}
	}

	@Override
	public void onFailureResponse(h<String> response) {
		if (listener != null) {
			listener.onError(response.a);
		}
	}

}
