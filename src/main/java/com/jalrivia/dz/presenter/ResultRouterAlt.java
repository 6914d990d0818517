/*
 * Routes the reply of ElectricizeService.queryIfLoggedIn to the account callback: success text
 * goes to onTextUpdated and error text to onTextDeleted, both unparsed.
 */
package com.jalrivia.dz.presenter;

import com.jalrivia.dz.activity.callback.AccountCallback;
import com.jalrivia.dz.activity.callback.ResultCallback;

class ResultRouterAlt implements ResultCallback {

	final ElectricizeService owner;
	private final AccountCallback listener;

	ResultRouterAlt(ElectricizeService electricizeService, AccountCallback listener) {
		owner = electricizeService;
		this.listener = listener;
	}

	@Override
	public void onSuccess(String result) {
		listener.onTextUpdated(result);
	}

	@Override
	public void onError(String error) {
		listener.onTextDeleted(error);
	}
}
