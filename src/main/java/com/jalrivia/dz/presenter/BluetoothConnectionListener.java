package com.jalrivia.dz.presenter;

/**
 * Reads owner.callback when each event arrives, so configure must have set it. Two of the events
 * map to onReset.
 */
class BluetoothConnectionListener implements com.c.a.n {

	final BluetoothConnector owner;

	BluetoothConnectionListener(BluetoothConnector connector) {
		owner = connector;
	}

	@Override
	public void a() {
		owner.callback.onStop();
	}

	@Override
	public void a(String message) {
		owner.callback.onReset();
	}

	@Override
	public void a(String key, String id) {
		owner.callback.onResultPair(key, id);
	}

	@Override
	public void b() {
		owner.callback.onReset();
	}

}
