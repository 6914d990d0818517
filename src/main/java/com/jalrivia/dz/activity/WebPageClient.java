/*
 * Web client for the general web screen that shows a loading dialog while each page loads and sets
 * the back button per page. On the start URL it clears history and the button closes the screen;
 * on other pages the button goes back one page. tel: links open the dialer instead of loading.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class WebPageClient extends WebViewClient {
    final WebActivity activity;

    WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (this.activity.alertDialog != null) {
            this.activity.alertDialog.dismissLoading();
        }
        if (url.equals(this.activity.url)) {
            // With history cleared, canGoBack is false on the start page, which matches the close
            // action set next.
            this.activity.webView.clearHistory();
            this.activity.backButton.setOnClickListener(new CloseClickListener(this));
            return;
        }
        this.activity.backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (this.activity.alertDialog != null) {
            this.activity.alertDialog.dismissLoading();
        }
        // A new helper is made on each page start after the previous one's loading has been
        // dismissed, so only one loading dialog shows at a time.
        this.activity.alertDialog = new AlertDialogHelper();
        this.activity.alertDialog.show(this.activity.context);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } else {
            view.loadUrl(url);
        }
        return true;
    }
}
