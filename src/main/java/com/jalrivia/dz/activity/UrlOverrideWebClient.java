/*
 * Web client that keeps every link inside the same web view by loading it there and returning
 * true, which stops the default handling.
 */
package com.jalrivia.dz.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideWebClient extends WebViewClient {
    final WebViewAcitivity activity;

    UrlOverrideWebClient(WebViewAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
