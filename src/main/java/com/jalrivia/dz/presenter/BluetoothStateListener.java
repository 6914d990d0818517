package com.jalrivia.dz.presenter;

import com.jalrivia.dz.activity.callback.ActionCallback;

/**
 * One event maps to onUnlockStart; the other maps to onReset, and its type argument is ignored.
 */
class BluetoothStateListener implements com.lanvatec.blelink.BleLink.UnlockListener {

	final BluetoothConnector owner;
	private final ActionCallback listener;

	BluetoothStateListener(BluetoothConnector connector, ActionCallback listener) {
		owner = connector;
		this.listener = listener;
	}

	@Override
	public void onSuccess() {
		listener.onUnlockStart();
	}

	@Override
	public void onError(String type) {
		listener.onReset();
	}
}
