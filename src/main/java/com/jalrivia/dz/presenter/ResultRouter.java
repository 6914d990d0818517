/*
 * Routes the reply of ElectricizeService.requestIfLoggedIn to the account callback: success text
 * goes to onTextLoaded and error text to onTextDeleted, both unparsed.
 */
package com.jalrivia.dz.presenter;

import com.jalrivia.dz.activity.callback.AccountCallback;
import com.jalrivia.dz.activity.callback.ResultCallback;

class ResultRouter implements ResultCallback {

	final ElectricizeService owner;
	private final AccountCallback listener;

	ResultRouter(ElectricizeService electricizeService, AccountCallback listener) {
		owner = electricizeService;
		this.listener = listener;
	}

	@Override
	public void onSuccess(String propertyJson) {
		listener.onTextLoaded(propertyJson);
	}

	@Override
	public void onError(String error) {
		listener.onTextDeleted(error);
	}

}
