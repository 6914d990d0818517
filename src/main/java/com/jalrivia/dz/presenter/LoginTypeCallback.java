/*
 * Handles a login-type reply. On success it starts a prefetch with the returned value, stores the
 * current login type in the userinfo preferences, and returns the value to onSuccess. Failures go
 * to onItemSelected.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.TerminalCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.net.ApiRequests;

class LoginTypeCallback extends BaseHttpCallback<String> {

	private final TerminalCallback listener;
	final UserApi owner;

	LoginTypeCallback(UserApi userApi, boolean loading, Context context, TerminalCallback listener) {
		super(loading, context);
		this.owner = userApi;
		this.listener = listener;
	}

	@Override
	public void onSuccessResponse(h<String> response) {
		String token = response.a + "";
		// The prefetch starts before the login type is saved and before the listener hears of
		// success.
		ApiRequests.runPrefetch(token);

		// 保存登录类型
		context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
				.putString("loginType", UserInfoEntity.getInstance().getLoginType() + "").commit();

		// The same string given to the prefetch is returned here. The preference has already been
		// written with commit, synchronously, as the login type's string form.
		listener.onSuccess(token);
	}

	@Override
	public void onFailureResponse(h<String> response) {
		String error = response.a;
		listener.onItemSelected(error);
	}

}
