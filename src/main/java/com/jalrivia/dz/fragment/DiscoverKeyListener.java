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
		// The release goes back once. While the page has history the press is consumed too, so
		// the host sees no back press.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& fragment.webView.canGoBack()) {
			return true;
		}
		if (event.getAction() == KeyEvent.ACTION_UP) {
			switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					if (fragment.webView.canGoBack()) {
						fragment.webView.goBack();
						return true;
					}
					break;
			}
		}
		// Returning false leaves the event unconsumed, so the host receives the back press
		// when the WebView has no history to go back to.
		return false;
	}
}
