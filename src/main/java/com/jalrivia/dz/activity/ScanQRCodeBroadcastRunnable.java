/*
 * Runnable that sends a broadcast with the home menu dialog action through the scan activity's
 * context, to whatever receivers listen for that action.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;

class ScanQRCodeBroadcastRunnable implements Runnable {

	private final ScanQRCode activity;

	ScanQRCodeBroadcastRunnable(ScanQRCode activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent("com.jalrivia.dz.home.menu.dialog");
		activity.context.sendBroadcast(intent);
	}

}
