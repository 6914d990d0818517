/*
 * Handles the login reply for SessionService.loginWithCredentials. When JsonAnalysis.loginUser
 * accepts the reply, the account is saved and fetchSession is chained with the same listener, so
 * loading continues into SessionLoadCallback.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.RefreshCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.net.UserRequests;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

class SessionLoginCallback extends BaseHttpCallback<String> {

	private final RefreshCallback listener;
	final SessionService owner;
	private final String account;

	SessionLoginCallback(SessionService sessionService, boolean loading, Context context, String account, RefreshCallback listener) {
		super(loading, context);
		owner = sessionService;
		this.account = account;
		this.listener = listener;
	}

	@Override
	public void onSuccessResponse(h<String> response) {
		if (JsonAnalysis.loginUser(response.a)) {
			// 登录成功, 保存账号后继续请求
			UserRequests.saveUserInfo(account);
			// onLoadFinish is not called here. SessionLoadCallback calls it for the same listener
			// once the settings reply arrives.
			owner.fetchSession(context, listener);
		} else {
			// On a rejected login, loading is ended before the failure message is shown.
			listener.onLoadFinish();
			ErrorHandler.showMessage("登录失败", context);
		}
	}

	@Override
	public void onFailureResponse(h<String> response) {
		// Transport failures end loading first and then forward the value to onError.
		listener.onLoadFinish();
		listener.onError(response.a);
	}

}
