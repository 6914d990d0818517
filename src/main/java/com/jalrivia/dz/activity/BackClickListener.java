/*
 * Click handler that steps the activity's web view back one page when it has history, and
 * otherwise does nothing.
 */
package com.jalrivia.dz.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final WebPageClient client;

    BackClickListener(WebPageClient client) {
        this.client = client;
    }

    @Override
    public void onClick(View v) {
        if (this.client.activity.webView.canGoBack()) {
            this.client.activity.webView.goBack();
        }
    }
}
