/*
 * Loads the "URL" extra in a web view through WebPageClient, and the close button finishes the
 * screen.
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.jalrivia.dz.R;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.view.MyWebView;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

public class WebActivity extends BaseActivity implements OnClickListener {
    Context context;
    ImageButton backButton;
    private ImageButton closeButton;
    String url;
    MyWebView webView;
    AlertDialogHelper alertDialog;

    private void initViews() {
    
	url = getIntent().getStringExtra("URL");
	backButton = (ImageButton) findViewById(R.id.back);
	closeButton = (ImageButton) findViewById(R.id.close);
	closeButton.setOnClickListener(this);
	webView = (MyWebView) findViewById(R.id.web);
	// A blank or missing URL leaves the page empty and sets no client.
	if (!CommonUtils.isBlank(url)) {
	    webView.setWebViewClient(new WebPageClient(this));
	    webView.loadUrl(url);
	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.fragment_charging_detail_info);
	context = WebActivity.this;
	initViews();
    }
    @Override
    protected void onDestroy() {
	// The web view is destroyed before super.onDestroy, so it is released along with the activity.
	webView.destroy();
	super.onDestroy();
    }
    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.close:
	    finish();
	    break;

	default:
	    break;
	}
    }
}
