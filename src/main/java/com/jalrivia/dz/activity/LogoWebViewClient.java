/*
 * Keeps link navigation inside the same WebView: each URL is loaded into view, and returning true
 * stops any other app from handling it.
 */
package com.jalrivia.dz.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LogoWebViewClient extends WebViewClient {
    final LogoActivity activity;

    LogoWebViewClient(LogoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
