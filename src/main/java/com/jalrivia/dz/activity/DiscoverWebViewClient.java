/*
 * Drives the discover page's WebView: it shows the activity's loading indicator while a page
 * loads, hides it when done, and shows the back and reload buttons only away from the start URL.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DiscoverWebViewClient extends WebViewClient {
	final DiscoverActivity activity;

	DiscoverWebViewClient(DiscoverActivity activity) {
		this.activity = activity;
	}
	@Override
	public  void onPageFinished(WebView view,String url){
		super.onPageFinished(view, url);
		activity.alertDialog.dismissLoading();
		// Back at activity.url the history is cleared, so the WebView cannot go back past the
		// start page.
		if(url.equals(activity.url)){
			activity.webView.clearHistory();
			activity.reloadButton.setVisibility(View.GONE);
			activity.backButton.setVisibility(View.GONE);
		}else{
			activity.reloadButton.setVisibility(View.VISIBLE);
			activity.backButton.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.alertDialog.showLoading(activity.context);
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// tel: links go to another app through ACTION_VIEW; every other URL loads in this same
		// WebView.
		if (url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);
			return true;
		} else {
			view.loadUrl(url);
		}
		return true;
	}

}
