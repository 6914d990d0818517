/*
 * Web client for the WeOrDirection page that dismisses and clears the loading dialog when a page
 * finishes; resetting it to null makes repeated finishes harmless.
 */
package com.jalrivia.dz.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ShareDialogDismissClient extends WebViewClient {
    final WeOrDirectionActivity activity;

    ShareDialogDismissClient(WeOrDirectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
            this.activity.loadingDialog = null;
        }
    }
}
