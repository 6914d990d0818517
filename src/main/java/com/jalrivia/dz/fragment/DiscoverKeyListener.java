package com.jalrivia.dz.fragment;

import android.view.KeyEvent;
import android.view.View;

class DiscoverKeyListener implements View.OnKeyListener {
	final DiscoverFragment fragment;

	DiscoverKeyListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the key release is handled, so each back press acts once.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					if (fragment.webView.canGoBack()) {
						fragment.webView.goBack();
					}
					break;
			}
		}
		// Returning false leaves the event unconsumed, so the host still receives the back press
		// even after the WebView goes back.
		return false;
	}
}
