/*
 * Ties the emergency phone page's WebView to the activity's loading indicator and routes tel:
 * links to another app.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class EmergencyWebViewClient extends WebViewClient {
	final EmergencyPhoneActivity activity;

	EmergencyWebViewClient(EmergencyPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.alertDialog.dismissLoading();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.alertDialog.showLoading(activity.context);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true for every URL keeps the WebView from loading any link itself; only tel:
		// links lead anywhere, through an ACTION_VIEW intent.
		if (url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);
		}
		return true;
	}

}
