/*
 * Runs BluetoothConnector's delayed work on the given looper. What 100 triggers a connect attempt,
 * and what 101 re-posts itself every 5000 ms while the adapter is still discovering.
 */
package com.jalrivia.dz.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BluetoothHandler extends Handler {

	final BluetoothConnector owner;

	BluetoothHandler(BluetoothConnector connector, Looper looper) {
		super(looper);
		owner = connector;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 100:
			owner.connectDevice();
			break;
		case 101:
			// Once discovery has ended, no further message is posted and the polling stops.
			if (owner.adapter.isDiscovering()) {
				owner.handler.sendEmptyMessageDelayed(101, 5000l);
			}
			break;
		}
	}

}
