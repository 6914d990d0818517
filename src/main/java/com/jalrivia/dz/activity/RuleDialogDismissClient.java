/*
 * Web client for the charging-rule page that closes and clears the activity's loading dialog once
 * a page finishes; the null check and reset make later finishes do nothing.
 */
package com.jalrivia.dz.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class RuleDialogDismissClient extends WebViewClient {
    final ChargingRuleActivity activity;

    RuleDialogDismissClient(ChargingRuleActivity activity) {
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
