/*
 * Loads the server's about page into a WebView behind a loading dialog, passing OemSetting's
 * version value as the customerId query parameter. Page scripts can reach a CallPhoneImpl bound to
 * this activity, and AboutUsWebViewClient receives the page events. The back view is the only view
 * wired to the click listener.
 */
package com.jalrivia.dz.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.view.LoadingDialog;

/**
 * 关于我们: the about page, whose phone link (JS "call") asks before dialling.
 */
public class AboutUsActivity extends BaseActivity implements OnClickListener {
	Context context;
	Dialog progressDialog;
	private WebView webView;

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_layout);
		context = this;
		findViewById(R.id.back).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.webview_about_us);
		webView.getSettings().setJavaScriptEnabled(true);
		// The object is injected into the page's JavaScript as "call"; it is reachable only
		// because JavaScript is switched on just above.
		webView.addJavascriptInterface(new CallPhoneImpl(this), "call");
		webView.setWebViewClient(new AboutUsWebViewClient(this));
		// Shown before loading; AboutUsWebViewClient dismisses it when the page finishes.
		progressDialog = new LoadingDialog(context);
		progressDialog.show();
		webView.loadUrl(ApiClient.mainUrl + "wx/user/about?customerId="
				+ OemSetting.getInstance().getVersion());
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps the dialog from outliving its window when the page never finished
		// loading.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		webView.destroy();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Only the back view registers this listener, so any click closes the screen.
		finish();
	}
}
