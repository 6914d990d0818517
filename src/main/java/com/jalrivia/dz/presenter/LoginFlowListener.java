/*
 * First stage of a two-step login. When the preceding request succeeds, its reply is ignored and a
 * login with the stored account and password is sent, with LoginCheckCallback handling the result.
 * When it fails, the error is handled and then forwarded.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.activity.callback.TerminalCallback;
import com.jalrivia.dz.net.UserRequests;
import com.jalrivia.dz.util.ErrorHandler;

class LoginFlowListener implements ResultCallback {

	private final TerminalCallback listener;
	private final String account;
	private final String password;
	private final Context context;
	final UserApi owner;

	LoginFlowListener(UserApi userApi, Context context, String account, String password,
			TerminalCallback listener) {
		owner = userApi;
		this.context = context;
		this.account = account;
		this.password = password;
		this.listener = listener;
	}

	@Override
	public void onError(String error) {
		// 错误信息处理
		ErrorHandler.handleResponseWithCallback(error, context, null, null);
		// The error reaches ErrorHandler with null extras before the listener gets it through
		// onItemSelected.
		listener.onItemSelected(error);
	}

	@Override
	public void onSuccess(String certificationJson) {
		// Passes loading as true and hands on the same listener, so LoginCheckCallback reports the
		// final outcome.
		LoginCheckCallback callback = new LoginCheckCallback(this, true, context, account, listener);
		UserRequests.login(account, password, context, callback);
	}

}
