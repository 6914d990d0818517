/*
 * Shows the service agreement page in a WebView. createContentView inflates the layout and hands
 * it, with this activity, to f_2.a. initContent then sets up the WebView and starts the page load.
 * Tapping the back layout closes the screen.
 */
package com.jalrivia.dz.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.b.a.f_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.view.LoadingDialog;

/**
 * 类描述:服务协议
 */
public class ProtocolActivity extends SubscribeSuperActivity implements View.OnClickListener {
    private View rootView;
    private String itemId;
    @com.b.a.g.a.d(a = R.id.webview)
    private WebView webView;
    LoadingDialog loadingDialog;

    @Override
    protected void initContent() {
        showSubtitle(OemSetting.getInstance().getServiceAgreement());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        // With no cache, each load fetches the page from the network, so the agreement shows the
        // server's current copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (webView != null) {
            webView.setWebViewClient(new ProtocolWebViewClient(this));
        }
        if (webView != null) {
            loadingDialog = new LoadingDialog(this);
            // The dialog is shown before loadUrl, so it is already visible while the page loads.
            loadingDialog.show();
            // The customerId parameter carries the OEM version value, not itemId.
            webView.loadUrl(ApiClient.mainUrl + "wx/share/service?com=thdl&customerId=" + OemSetting.getInstance().getVersion());
        }
    }

    @Override
    protected View createContentView() {
        rootView = View.inflate(this, R.layout.activity_menu_helperwaybill_webview, null);
        f_2.a(this, rootView);
        backLayout.setOnClickListener(this);
        itemId = getIntent().getStringExtra("ID");
        titleView.setVisibility(View.GONE);
        // title image drawable
        setIconRes(2130837756);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onResume pass the same label, with the two b_2 methods swapped between them.
        com.f.a.b_2.b("ChargingRuleActivity");
        com.f.a.b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.f.a.b_2.a("ChargingRuleActivity");
        com.f.a.b_2.b(this);
    }
}
