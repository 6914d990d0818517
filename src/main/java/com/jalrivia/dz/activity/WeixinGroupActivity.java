/*
 * Activity that loads a page into a WebView from a signed URL built with the intent's "id" extra.
 * It exposes itself to page script under the name "WeixinGroupActivity". onclickDown stores the
 * image url and sends START_CLICK to TimerHandler. onclickUp and onTouchMove reset time to -1 and
 * drop every pending handler message. ImageTouchScriptClient is set as the page's web client.
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.SignedRequest;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.presenter.DataLoader;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

public class WeixinGroupActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
	Context context;
	private ImageButton butBack;
	private TextView textTitle;

	WebView webViewContent;
	private String id;

	long time = -1;
	String imageUrl;
	private final static int CLICK_DOWN = 1;

	/**
	 * TimerHandler is given this activity; all of its pending messages are cleared whenever
	 * onclickUp or onTouchMove is called.
	 */
	Handler handler = new TimerHandler(this);

	private final static int START_CLICK = 2;
	DataLoader commonPresenter;

	private void init() {
		textTitle = (TextView) findViewById(R.id.textTitle);
		butBack = (ImageButton) findViewById(R.id.butBack);
		webViewContent = (WebView) findViewById(R.id.webViewContent);
		webViewContent.getSettings().setJavaScriptEnabled(true);

		SignedRequest signedRequest = new SignedRequest();
		signedRequest.addParam("", id);
		// The id is added as a parameter before buildUrl, so it must be read from the intent
		// before init runs, as onCreate does.
		String url = signedRequest.buildUrl("wx/group/code");

		webViewContent.loadUrl(url);
		// Methods marked @JavascriptInterface become callable from page script, and they run on a
		// WebView thread rather than the main thread.
		webViewContent.addJavascriptInterface(this, "WeixinGroupActivity");
		webViewContent.setWebViewClient(new ImageTouchScriptClient(this));
		textTitle.setText("");
		butBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.butBack:
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weixin_qrcode);
		context = this;

		// Null when the intent carries no "id" extra.
		id = this.getIntent().getStringExtra("id");

		commonPresenter = new DataLoader();

		init();

	}

	@Override
	public void onError(String response) {
		// Error and success are handled the same way: both show a message and dismiss the shared
		// alert dialog.
		ErrorHandler.showMessage("", context);
		AlertDialogHelper.getInstance().dismiss();

	}

	@Override
	public void onSuccess(String response) {
		ErrorHandler.showMessage("", context);
		AlertDialogHelper.getInstance().dismiss();
	}

	@JavascriptInterface
	public void onTouchMove() {

		time = -1;
		handler.removeCallbacksAndMessages(null);
	}

	@JavascriptInterface
	public void onclickDown(String url) {
		imageUrl = url;
		handler.sendEmptyMessage(START_CLICK);
	}

	@JavascriptInterface
	public void onclickUp() {
		time = -1;
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Shows a confirm dialog whose result is handled by ShareClickListener, which is given this
	 * activity.
	 */
	public void saveImageDialog() {
		AlertDialogHelper.getInstance().show(new ShareClickListener(this), context, "\u662f\u5426\u4fdd\u5b58\u56fe\u7247");
	}

}
