/*
 * Connects the discover WebView to its fragment. The start and finish of each page load show and
 * hide the fragment's shared loading dialog, and link clicks are sent out of the WebView to other
 * activities.
 */
package com.jalrivia.dz.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalrivia.dz.activity.WebActivity;

class DiscoverWebViewClient extends WebViewClient {
	final DiscoverFragment fragment;

	DiscoverWebViewClient(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	// 页面加载完成
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		fragment.loadingDialog.dismissLoading();
	}

	// 页面开始加载
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Relies on onAttach having already created loadingDialog and set context before any page
		// loads.
		fragment.loadingDialog.showLoading(fragment.context);
	}

	// 拦截跳转：电话链接调起拨号，http链接在WebActivity中打开
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			fragment.startActivity(intent);
		} else if (url.startsWith("http")) {
			Intent intent = new Intent(fragment.context, WebActivity.class);
			intent.putExtra("URL", url);
			fragment.startActivity(intent);
		}
		// True is returned for every URL, so this WebView never follows a link itself. Links
		// matching neither prefix are dropped, and the "http" prefix also matches https.
		return true;
	}
}
