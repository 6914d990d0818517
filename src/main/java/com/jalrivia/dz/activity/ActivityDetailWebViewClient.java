/*
 * Shows the detail activity's progress dialog whenever the WebView starts a page and dismisses it
 * when the page finishes. The same dialog is reused for every load, so progressDialog must exist
 * before loading begins.
 */
package com.jalrivia.dz.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ActivityDetailWebViewClient extends WebViewClient {

	private final ActivityDetailActivity activity;

	ActivityDetailWebViewClient(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressDialog.dismiss();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.progressDialog.show();
	}

}
