/*
 * Ties a loading alert on MyWebView to page loads: each page start dismisses any alert already
 * open, then shows a new one, and each page finish dismisses it.
 */
package com.jalrivia.dz.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class MyWebViewClient extends WebViewClient {

    final MyWebView view;

    MyWebViewClient(MyWebView mywebview) {
        super();
        view = mywebview;
    }

    @Override
    public void onPageFinished(WebView webview, String s) {
        super.onPageFinished(webview, s);
        if (view.loadingAlert != null) {
            view.loadingAlert.dismiss();
        }
    }

    @Override
    public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
        super.onPageStarted(webview, s, bitmap);
        if (view.loadingAlert != null) {
            view.loadingAlert.dismiss();
        }
        // The dismiss just above runs first, so a redirect or a quick reload replaces the old
        // alert instead of stacking a second one.
        view.loadingAlert = new AlertDialogHelper();
        view.loadingAlert.show(view.context);
    }
}
