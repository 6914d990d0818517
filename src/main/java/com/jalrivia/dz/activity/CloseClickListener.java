/*
 * Back-button action set on the web screen's start page, where history has been cleared, so
 * pressing it closes the activity.
 */
package com.jalrivia.dz.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final WebPageClient client;

    CloseClickListener(WebPageClient client) {
        this.client = client;
    }

    @Override
    public void onClick(View v) {
        ((WebActivity) this.client.activity.context).finish();
    }
}
