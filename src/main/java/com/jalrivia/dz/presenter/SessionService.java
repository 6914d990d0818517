/*
 * Handles session login, settings fetch and logout, each sent through UserRequests with its own
 * callback. A successful login leads to fetchSession, and a successful fetch leads to
 * clearSession.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.RefreshCallback;
import com.jalrivia.dz.net.UserRequests;
import com.jalrivia.dz.util.CommonUtils;

public class SessionService {
	public void clearSession(Context context) {
		UserRequests.logout(new SessionNoOpCallback(this, false, context));
	}

	public void fetchSession(Context context, RefreshCallback listener) {
		UserRequests.fetchSettings(new SessionLoadCallback(this, false, context, listener));
	}

	public void loginWithCredentials(String account, String password, Context context, RefreshCallback listener) {
		// A blank account or password sends nothing and calls onRetry. onRefresh is called only
		// once the request is about to go out.
		if (CommonUtils.isBlank(account) || CommonUtils.isBlank(password)) {
			listener.onRetry();
			return;
		}
		listener.onRefresh();
		UserRequests.login(account, password, context, new SessionLoginCallback(this, false, context, account,
				listener));
	}
}
