/*
 * Handler for the scan activity; its handleMessage ignores every message it receives.
 */
package com.jalrivia.dz.activity;

import android.os.Handler;
import android.os.Message;

class ScanQRCodeHandler extends Handler {

	private final ScanQRCode activity;

	ScanQRCodeHandler(ScanQRCode activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
	}

}
