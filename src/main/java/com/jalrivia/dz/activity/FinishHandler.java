/*
 * Handler that finishes the scan-login activity on any message, whatever its code or payload.
 */
package com.jalrivia.dz.activity;

import android.os.Handler;
import android.os.Message;

class FinishHandler extends Handler {
    final WebScanWXLoginActivity activity;

    FinishHandler(WebScanWXLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.finish();
    }
}
