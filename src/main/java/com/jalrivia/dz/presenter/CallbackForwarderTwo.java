/*
 * Adapts a ResultCallback to a TerminalCallback with the same routing as CallbackForwarder: errors
 * go to onItemError and success to onItemRemoved, unparsed.
 */
package com.jalrivia.dz.presenter;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.activity.callback.TerminalCallback;

class CallbackForwarderTwo implements ResultCallback {

	private final TerminalCallback listener;

	CallbackForwarderTwo(TerminalCallback listener) {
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
