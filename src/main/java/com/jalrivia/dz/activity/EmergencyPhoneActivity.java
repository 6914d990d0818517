/*
 * Loads the server's "api/syssetting/emergency" page into the WebView of the shared base layout
 * and closes on the back button. Page navigation is handled by EmergencyWebViewClient, which is
 * attached right after the load is started.
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

public class EmergencyPhoneActivity extends BaseActivity implements OnClickListener {

	private ImageButton backButton;
	private TextView titleText;
	private WebView webView;

	Context context;

	AlertDialogHelper alertDialog;

	private void initViews() {

		backButton = (ImageButton) findViewById(R.id.activity_base_backbutton);
		titleText = (TextView) findViewById(R.id.activity_base_titletextview);
		webView = (WebView) findViewById(R.id.activity_base_webview);

		// The address is the base URL plus a fixed path, with no user or signing parameters.
		webView.loadUrl(ApiClient.fullBaseUrl + "api/syssetting/emergency");
		webView.setWebViewClient(new EmergencyWebViewClient(this));
		titleText.setText("");

		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_base_backbutton:
			// Back finishes the activity rather than moving within the WebView history.
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		context = this;
		alertDialog = new com.jalrivia.dz.view.sweet.alert.AlertDialogHelper();
		initViews();
	}

}
