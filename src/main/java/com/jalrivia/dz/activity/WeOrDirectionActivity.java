/*
 * Shows a web page chosen by the "operType" extra. Types 1 to 5 and 7 build a server URL from
 * ApiClient.mainUrl, and most of them append the OEM version as customerId. Type 6 loads the "Url"
 * extra instead. onCreate enables JavaScript and zoom and turns off caching. It exposes
 * CallPhoneBridge to pages as "call" and sets ShareDialogDismissClient as the client. loadPage
 * then loads the page and shows a LoadingDialog. Only type 5 shows the back image, whose clicks go
 * through DebouncedClickListener. runTask starts a ShareInfoTask for a given view.
 */
package com.jalrivia.dz.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.app.BaseApplication;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.util.SharePopup;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.view.LoadingDialog;
import com.jalrivia.dz.view.MyWebView;

/**
 * 网页展示页面 <br />
 * <br />
 * (1) 关于我们 type = 1 <br />
 * <br />
 * (2) 功能说明 type = 2 <br />
 * <br />
 * (3) 能源介绍 type = 3 <br />
 * <br />
 * (4) 服务协议 type = 4 <br />
 * <br />
 * (5) 分享说明 type = 5 <br />
 * <br />
 * (6) 加载传入的Url type = 6 <br />
 * <br />
 * (7) 用户认证 type = 7 <br />
 * 
 *
 */
@SuppressLint("ValidFragment")
public class WeOrDirectionActivity extends BaseActivity {
    private MyWebView webView;
    private TextView titleView;
    private ImageView backImage;
    
    Context context;
    private String url;
    private int operType = -1;
    SharePopup dialogHelper;
    LoadingDialog loadingDialog = null;

    final void runTask(View v) {
	new ShareInfoTask(this,v).execute();
    }
    

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.fragment_about);
	BaseApplication.getInstance().addActivity(this);
	operType = getIntent().getIntExtra("operType", -1);
	backImage = (ImageView) findViewById(R.id.back_img);
	titleView = (TextView) findViewById(R.id.back_title);
	titleView.setText(getIntent().getStringExtra("title"));
	url = getIntent().getStringExtra("Url");
	context = WeOrDirectionActivity.this;
	dialogHelper = new SharePopup(context);
	if(operType == 5){
	    backImage.setVisibility(View.VISIBLE);
	    // Only type 5 shows this image, so only type 5 gets the debounced listener.
	    backImage.setOnClickListener(new DebouncedClickListener(this));
	}
	findViewById(R.id.about_back).setOnClickListener(new FinishClickListener(this));
	
	webView = (MyWebView) findViewById(R.id.about_web);
	WebSettings webSettings = webView.getSettings();
	webSettings.setJavaScriptEnabled(true);
	//设置可以缩放
	webSettings.setSupportZoom(true);
	//设置无缓存模式
	webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
	if (null != webView) {
	    webView.addJavascriptInterface(new CallPhoneBridge(this), "call");
	    webView.setWebViewClient(new ShareDialogDismissClient(this));
	}
	
	loadPage();
    }

    private void loadPage() {
	if (null != webView) {
	    // Any operType outside 1 to 7, including the -1 default, loads no URL. It still shows the
	    // loading dialog and calls reload.
	    switch (operType) {
	    case 1:
		webView.loadUrl(ApiClient.mainUrl
			+ "wx/user/about?customerId="
			+ OemSetting.getInstance().getVersion());
		break;
	    case 2:
		webView.loadUrl(ApiClient.mainUrl
			+ "wx/user/explain?com=custom");
		break;
	    case 3:
		webView.loadUrl(ApiClient.mainUrl
			+ "wx/energy/presentation?customerId="
			+ OemSetting.getInstance().getVersion());
		break;
	    case 4:
		webView.loadUrl(ApiClient.mainUrl
			+ "wx/share/service?customerId="
			+ OemSetting.getInstance().getVersion());
		break;
	    case 5:
		webView.loadUrl(ApiClient.mainUrl
			+ "wx/share/app/explain?customerId="
			+ OemSetting.getInstance().getVersion());
		break;
	    case 6:
		webView.loadUrl(url);
		break;
	    case 7:
		webView.loadUrl(ApiClient.mainUrl
			+ "wx/charger/userAuth?type=android&customerId="
			+ OemSetting.getInstance().getVersion());
		break;
	    }
	    loadingDialog = new LoadingDialog(WeOrDirectionActivity.this);
	    loadingDialog.show();
	    webView.reload();
	}
	
    }
    
    @Override
    protected void onDestroy() {
	BaseApplication.getInstance().removeActivity(this);
	// The web view is destroyed and cleared before super.onDestroy runs. loadPage's null check
	// means nothing loads after this.
	webView.destroy();
	webView = null;
	super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	// The first back press finishes the screen; repeats are left to the default handling.
	if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
	    finish();
	}
	return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
	super.onPause();
	com.f.a.b_2.b("activityWEDir");
	com.f.a.b_2.a(this);
    }

    @Override
    protected void onResume() {
	super.onResume();
	com.f.a.b_2.a("activityWEDir");
	com.f.a.b_2.b(this);
    }
}
