/*
 * Shows a configurable discover page in a WebView. onAttach stores the host context and creates
 * the loading dialog, which DiscoverWebViewClient shows and hides for each page. onCreateView
 * resolves the start URL, then configures and loads the WebView. onResume installs
 * DiscoverKeyListener so that the hardware back key walks the page history before leaving.
 */
package com.jalrivia.dz.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.LifecycleCallback;
import com.jalrivia.dz.config.SignedRequest;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.view.MyWebView;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

/**
 * 发现界面的webview
 */
public class DiscoverFragment extends Fragment implements View.OnClickListener {

    MyWebView webView;
    private ImageButton backButton;
    AlertDialogHelper loadingDialog;

    private String path;
    private String url;

    private LifecycleCallback hostCallback;

    Context context;

    private View rootView;

    public DiscoverFragment() {
    }

    /**
     * 获得宿主ACTIVITY
     */
    @Override
    public void onAttach(Activity hostActivity) {
        super.onAttach(hostActivity);
        // The host activity must implement LifecycleCallback, or this cast throws
        // ClassCastException at attach time.
        hostCallback = (LifecycleCallback) hostActivity;
        loadingDialog = new AlertDialogHelper();
        context = hostActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Refresh reloads the start URL resolved in onCreateView, not the page currently
            // shown.
            case R.id.imgbtn_reflush:
                webView.loadUrl(url);
                break;
            case R.id.back:
                if (webView.canGoBack())
                    webView.goBack();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.discover_fragment, container, false);
        webView = (MyWebView) rootView.findViewById(R.id.main_frame_wv);
        backButton = (ImageButton) rootView.findViewById(R.id.back);
        // The on-screen back button starts hidden, and key-based back navigation goes through the
        // listener set in onResume.
        backButton.setVisibility(View.GONE);
        path = OemSetting.getInstance().getDiscoverApi();
        TextView title = (TextView) rootView.findViewById(R.id.texttitle);
        title.setText("发 现");
        //内置发现页路径需经请求类生成完整URL
        if (path.equals("api/webapp/discover/index?")) {
            url = new SignedRequest<>().buildUrl(path);
        } else
            url = path;
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(false);
        settings.setLoadsImagesAutomatically(true);
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new DiscoverWebViewClient(this));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView when the fragment is destroyed, so the view must not be used after
        // this.
        webView.destroy();
    }

    @Override
    public void onResume() {
        // A new listener is attached on every resume and replaces the previous one on the same
        // root view.
        getView().setOnKeyListener(new DiscoverKeyListener(this));
        super.onResume();
    }
}
