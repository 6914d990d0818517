/*
 * Shows a web page, addressed with the signed-in user's mobile number and a time-based signature,
 * inside a custom WebView, with buttons to reload it and to step back through its history.
 * onCreate builds the signed URL once and stores it in url, so the reload button replays that same
 * address rather than the page currently shown. Back navigation moves through the WebView history
 * first. The hardware key is handed to the activity only when there is no page left to go back to.
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.config.SignedRequest;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.view.MyWebView;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

public class DiscoverActivity extends BaseActivity implements OnClickListener {

	MyWebView webView;
	Context context;
	ImageButton backButton;
	ImageButton reloadButton;
	/**
	 * Relative path appended to ApiClient.fullBaseUrl; it ends in "?" so the query parameters can
	 * be concatenated directly after it.
	 */
	private String urlPath = "api/webapp/discover/index?";
	AlertDialogHelper alertDialog;

	/**
	 * Set once in onCreate and reused by the reload button, so reloading always returns to the
	 * first signed page.
	 */
	String url;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_discover_reloadbutton:
			webView.loadUrl(url);
			break;
		case R.id.activity_base_backbutton:
			// Without history the click does nothing; the button is hidden in onCreate, so back
			// navigation normally goes through onKeyUp.
			if (webView.canGoBack()) {
				webView.goBack();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discover);

		alertDialog = new com.jalrivia.dz.view.sweet.alert.AlertDialogHelper();
		context = this;

		webView = (MyWebView) findViewById(R.id.activity_discover_webview);

		backButton = (ImageButton) findViewById(R.id.activity_base_backbutton);
		backButton.setVisibility(View.GONE);
		reloadButton = (ImageButton) findViewById(R.id.activity_discover_reloadbutton);

		backButton.setOnClickListener(this);
		reloadButton.setOnClickListener(this);

		((TextView)findViewById(R.id.activity_base_titletextview)).setText("");

		SignedRequest<String> request = new SignedRequest<String>();	
		String token = UserInfoEntity.getInstance().getToken();
		String mobile = UserInfoEntity.getInstance().getMobilephone();
		// One time sign is computed from the mobile number and used twice: as input to
		// buildSignedParams and as the tsign query value, so both parts of the URL come from the
		// same call.
		String time = SignedRequest.buildTimeSign(mobile);
		String sign = SignedRequest.buildSignedParams(null, new String[] {}, time,
				"", mobile);

		url = ApiClient.fullBaseUrl + urlPath + "tphone="
				+ mobile + "&source=3&sign=" + sign+ "&tsign=" + time;
		WebSettings webSettings = webView.getSettings();
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(false);
		webSettings.setLoadsImagesAutomatically(true);	
		// LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even an expired one,
		// so a reload can show cached content instead of fetching again.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.loadUrl(url);
		webView.setWebViewClient(new DiscoverWebViewClient(this));
		webView.setOnKeyListener(new DiscoverKeyListener(this));
	}

	public void onDestroy() {
		super.onDestroy();
		// Destroys the WebView after the base teardown so its resources are released together with
		// the screen.
		webView.destroy();
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		// The back key is consumed only when the WebView can go back; otherwise super handles it,
		// which normally finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}

}
