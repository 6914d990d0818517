/*
 * Final step of the login flow started by LoginFlowListener. It passes the login reply to
 * JsonAnalysis.loginUser, saves the account when that returns true, and otherwise shows a failure
 * message using the context inherited from the base callback.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.TerminalCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.net.UserRequests;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

/**
 * 登录验证的Callback
 */
class LoginCheckCallback extends BaseHttpCallback<String> {

	private final TerminalCallback listener;
	private final String account;
	final LoginFlowListener owner;

	LoginCheckCallback(LoginFlowListener loginFlowListener, boolean loading, Context context, String account,
			TerminalCallback listener) {
		super(loading, context);
		this.owner = loginFlowListener;
		this.account = account;
		this.listener = listener;
	}

	@Override
	public void onSuccessResponse(h<String> response) {
		// 解析登录
		if (JsonAnalysis.loginUser(response.a)) {
			// 登录成功, 保存账号
			UserRequests.saveUserInfo(account);
		} else {
			ErrorHandler.showMessage("登录失败", context);
		}
		// onSuccess receives the reply on both branches, even after a rejected login, so the
		// listener must inspect the reply itself.
		listener.onSuccess(response.a);
	}

	@Override
	public void onFailureResponse(h<String> response) {
		// Transport failures go to onTipShown rather than to an error method.
		listener.onTipShown(response.a);
	}

}
