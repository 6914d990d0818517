/*
 * HTTP callback that discards both outcomes. BluetoothConnector.sendCommand uses it, so command
 * replies never reach a listener, although the base callback still gets the loading flag and
 * context.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.config.BaseHttpCallback;

class NoOpRequestCallback extends BaseHttpCallback<String> {

	final BluetoothConnector owner;

	NoOpRequestCallback(BluetoothConnector connector, boolean loading, Context context) {
		super(loading, context);
		owner = connector;
	}

	@Override
	public void onSuccessResponse(h<String> response) {

	}

	@Override
	public void onFailureResponse(h<String> response) {

	}

}
