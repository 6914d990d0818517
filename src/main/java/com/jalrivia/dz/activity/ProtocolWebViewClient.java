/*
 * Web client that closes the activity's loading dialog when a page finishes loading.
 */
package com.jalrivia.dz.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProtocolWebViewClient extends WebViewClient {
    final ProtocolActivity activity;

    ProtocolWebViewClient(ProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        if(activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
            // The field is cleared after dismissing, so later page-finished calls find null and do
            // nothing.
            activity.loadingDialog = null;
        }
    }
}
