/*
 * Activity that shows a web page in a WebView and closes when the back button is clicked. Each
 * onResume builds a signed URL from ApiClient.fullBaseUrl, a fixed path and the user's phone, a
 * time sign and a request sign. It then turns JavaScript on, sets cache-first loading and loads
 * that URL.
 */
package com.jalrivia.dz.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.config.SignedRequest;
import com.jalrivia.dz.entity.UserInfoEntity;

public class WebViewAcitivity extends Activity implements View.OnClickListener {
	private WebView webView;
	private ImageButton backButton;
	private String path;

	@Override
	public void onClick(View v) {
		finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

	}

	@Override
	protected void onResume() {
		super.onResume();

		webView = (WebView) findViewById(R.id.webview);
		backButton = (ImageButton) findViewById(R.id.butBack);
		TextView textView = (TextView) findViewById(R.id.textTitle);

		textView.setText("");
		backButton.setOnClickListener(this);

		path = "api/webapp/carmove/index?";

		String url = ApiClient.fullBaseUrl + path;

		SignedRequest request = new SignedRequest();
		String token = UserInfoEntity.getInstance().getToken();
		String phone = UserInfoEntity.getInstance().getMobilephone();

		// tsign is built from the phone first and then passed into buildSignedParams, so the sign
		// covers it. Both are appended with tphone and source=3 to the query string.
		String tsign = SignedRequest.buildTimeSign(phone);
		String sign = SignedRequest.buildSignedParams(null, new String[] {}, tsign, "", phone);

		url = url + "tphone=" + phone + "&source=3&sign=" + sign + "&tsign=" + tsign;

		WebSettings webSettings = webView.getSettings();
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(false);
		webSettings.setLoadsImagesAutomatically(true);
		// LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even if it is stale, and
		// goes to the network only otherwise.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		webView.loadUrl(url);

		webView.setWebViewClient(new UrlOverrideWebClient(this));
	}
}
