/*
 * Shows the charging rules page in a `WebView`. `createContentView` inflates the layout and reads
 * the "ID" and "type" intent extras. `initContent` then turns on JavaScript and zoom, disables the
 * cache, shows a loading dialog, and loads the rules URL built from `ApiClient.mainUrl`. The back
 * layout closes the screen.
 */
package com.jalrivia.dz.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.b.a.f_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.view.LoadingDialog;

/**
 * 计费规则
 */
public class ChargingRuleActivity extends SubscribeSuperActivity implements View.OnClickListener {

	/**类型*/
	private String openType ;

	@com.b.a.g.a.d(a=R.id.rule_webview)
	private WebView webView;
	LoadingDialog loadingDialog;
	private String ruleId;
	private View rootView;

	
	@Override
	protected void initContent() {
		showSubtitle("计费规则");
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);// 允许使用脚本
		settings.setSupportZoom(true);// 支持缩放
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		if (webView != null) {
			webView.setWebViewClient(new RuleDialogDismissClient(this));
		}
		if (webView != null) {
			// The dialog is shown before loading starts; `RuleDialogDismissClient` is given this
			// activity.
			loadingDialog = new LoadingDialog(this);
			loadingDialog.show();
			// Only type "OPEN_ELE" sends the id as the `id` parameter. Any other type, including a
			// missing one, sends it as `sid`. A missing "ID" extra makes the URL end with the text
			// "null".
			if ("OPEN_ELE".equals(openType)) {
				webView.loadUrl(ApiClient.mainUrl + "wx/charger/cost?id=" + ruleId);
			} else {
				webView.loadUrl(ApiClient.mainUrl + "wx/charger/cost?sid=" + ruleId);
			}
		}
	}

	@Override
	protected View createContentView() {
		rootView = View.inflate(this, R.layout.activity_charging_rule, null);
		f_2.a(this, rootView);
		backLayout.setOnClickListener(this);
		// `ruleId` and `openType` are read here and used later by `initContent` to build the URL.
		ruleId = getIntent().getStringExtra("ID");
		openType = getIntent().getStringExtra("type"); 
		titleView.setVisibility(View.GONE);
		setIconRes(R.drawable.order_back);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	   com.f.a.b_2.b("ChargingRuleActivity");
	   com.f.a.b_2.a(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	   com.f.a.b_2.a("ChargingRuleActivity");
	   com.f.a.b_2.b(this);
	}
	
}
