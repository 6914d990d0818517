/*
 * Turns the BLE link's authentication outcomes into calls on the owning connector's shared
 * callback. Success passes the key and id to onResultPair, close finishes the unlock, and both
 * error and timeout reset.
 */
package com.jalrivia.dz.presenter;

class BluetoothConnectionListener implements com.lanvatec.blelink.BleLink.AuthCallback {

	final BluetoothConnector owner;

	BluetoothConnectionListener(BluetoothConnector connector) {
		owner = connector;
	}

	@Override
	public void onClose() {
		owner.callback.onUnlockFinish();
	}

	@Override
	public void onError(String message) {
		owner.callback.onReset();
	}

	@Override
	public void onSuccess(String key, String id) {
		owner.callback.onResultPair(key, id);
	}

	@Override
	public void onTimeout() {
		owner.callback.onReset();
	}

}
