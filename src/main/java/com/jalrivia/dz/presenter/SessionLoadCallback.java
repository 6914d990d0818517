/*
 * Handles the settings reply requested by SessionService.fetchSession, which is reached after a
 * successful session login.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.RefreshCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.util.JsonAnalysis;

class SessionLoadCallback extends BaseHttpCallback<String> {

	final SessionService owner;
	private final RefreshCallback listener;

	SessionLoadCallback(SessionService sessionService, boolean loading, Context context, RefreshCallback listener) {
		super(loading, context);
		owner = sessionService;
		this.listener = listener;
	}

	@Override
	public void onSuccessResponse(h<String> response) {
		// On success, loading is ended first. The reply then updates the charging state, and the
		// session is cleared through a logout request.
		listener.onLoadFinish();
		JsonAnalysis.updateElectricizeState(response.a);
		owner.clearSession(context);
		// The success path also ends with onLoadFailed carrying the reply, so the listener sees
		// onLoadFailed on both outcomes.
		listener.onLoadFailed(response.a);
	}

	@Override
	public void onFailureResponse(h<String> response) {
		// Failure calls onLoadFailed before onLoadFinish, the reverse of the order on success.
		listener.onLoadFailed(response.a);
		listener.onLoadFinish();
	}

}
