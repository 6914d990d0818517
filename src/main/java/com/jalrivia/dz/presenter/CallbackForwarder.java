/*
 * Adapts a ResultCallback to a TerminalCallback. Error text goes to onItemError and success text
 * to onItemRemoved, both unparsed.
 */
package com.jalrivia.dz.presenter;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.activity.callback.TerminalCallback;

class CallbackForwarder implements ResultCallback {

	private final TerminalCallback listener;

	CallbackForwarder(TerminalCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onError(String error) {
		listener.onItemError(error);
	}

	@Override
	public void onSuccess(String propertyJson) {
		listener.onItemRemoved(propertyJson);
	}
}
