package com.jalrivia.dz.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.MessageEntity;
import com.jalrivia.dz.view.LoadingDialog;

/**
 * One activity message (extra "activity") as a web page.
 */
public class ActivityDetailActivity extends BaseActivity implements OnClickListener {
	Dialog progressDialog;
	private WebView webView;
	private MessageEntity.Activitys activity;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		activity = (MessageEntity.Activitys) getIntent().getSerializableExtra("activity");
		((TextView) findViewById(R.id.title)).setText(activity.getTitle());
		findViewById(R.id.back).setOnClickListener(this);
		// Must exist before loading: ActivityDetailWebViewClient shows it on page start.
		progressDialog = new LoadingDialog(this);
		webView = (WebView) findViewById(R.id.webView_content);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ActivityDetailWebViewClient(this));
		webView.loadUrl(activity.getUrl());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		progressDialog.dismiss();
		webView.destroy();
		// ActivityMessageFragment lowered its unread count when an unread item (status 0) was
		// opened; it hides the tab mark once that count reaches 0.
		if (activity.getStatus() == 0) {
			sendBroadcast(new Intent("com.jalrivia.dz.fragment.FragmentMessage.updateActivityRedHot"));
		}
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
