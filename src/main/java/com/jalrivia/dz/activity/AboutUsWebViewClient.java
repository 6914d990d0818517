/*
 * Closes the about page's loading dialog once the WebView reports that a page finished loading.
 */
package com.jalrivia.dz.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AboutUsWebViewClient extends WebViewClient {

	private final AboutUsActivity activity;

	AboutUsWebViewClient(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
			// Nulling the field makes any later onPageFinished call skip the dismiss, because this
			// callback can fire more than once per load.
			activity.progressDialog = null;
		}
	}

}
