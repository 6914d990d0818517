/*
 * Runnable that quits the scan activity's captureHandler, which must be non-null when it runs.
 */
package com.jalrivia.dz.activity;

class ScanQRCodeReleaseRunnable implements Runnable {

	private final ScanQRCode activity;

	ScanQRCodeReleaseRunnable(ScanQRCode activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.captureHandler.quit();
	}

}
