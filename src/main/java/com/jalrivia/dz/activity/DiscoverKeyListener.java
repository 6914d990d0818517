package com.jalrivia.dz.activity;

import android.view.KeyEvent;
import android.view.View;

class DiscoverKeyListener implements View.OnKeyListener {
	final DiscoverActivity activity;

	DiscoverKeyListener(DiscoverActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Acts on key release only. After goBack the release is consumed; otherwise returning
		// false lets the back key keep its default handling.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (activity.webView.canGoBack()) {
					activity.webView.goBack();
					return true;
				}
			}
		}
		return false;
	}
}
