/*
 * Forwards a ResultCallback to a TerminalCallback unchanged: success text goes to onSuccess and
 * error text to onItemSelected.
 */
package com.jalrivia.dz.presenter;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.activity.callback.TerminalCallback;

class PassThroughCallback implements ResultCallback {

	private final TerminalCallback listener;

	PassThroughCallback(TerminalCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onError(String error) {
		listener.onItemSelected(error);
	}

	@Override
	public void onSuccess(String propertyJson) {
		listener.onSuccess(propertyJson);
	}
}
