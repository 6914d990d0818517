/*
 * HTTP callback that ignores both outcomes. SessionService.clearSession creates it with loading
 * false for the logout request, so logout results never reach a listener.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.config.BaseHttpCallback;

class SessionNoOpCallback extends BaseHttpCallback<String> {

	final SessionService owner;

	SessionNoOpCallback(SessionService sessionService, boolean loading, Context context) {
		super(loading, context);
		owner = sessionService;
	}

	@Override
	public void onSuccessResponse(h<String> response) {
	}

	@Override
	public void onFailureResponse(h<String> response) {
	}

}
