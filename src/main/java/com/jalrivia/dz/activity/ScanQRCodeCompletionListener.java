/*
 * When playback completes, rewinds the MediaPlayer to position zero so that the next play starts
 * from the beginning.
 */
package com.jalrivia.dz.activity;

import android.media.MediaPlayer;

class ScanQRCodeCompletionListener implements MediaPlayer.OnCompletionListener {

	private final ScanQRCode activity;

	ScanQRCodeCompletionListener(ScanQRCode activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		player.seekTo(0);
	}

}
