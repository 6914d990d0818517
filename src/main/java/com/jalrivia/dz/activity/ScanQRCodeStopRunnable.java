/*
 * Runnable that quits the scan activity's captureHandler when one exists and does nothing when it
 * is null.
 */
package com.jalrivia.dz.activity;

class ScanQRCodeStopRunnable implements Runnable {

	private final ScanQRCode activity;

	ScanQRCodeStopRunnable(ScanQRCode activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.captureHandler != null) {
			activity.captureHandler.quit();
		}
	}

}
