/*
 * Receives ShareSDK results for a SharePopup and posts a toast runnable for cancel, success or
 * failure through runOnUiThread, so the toast runs on the UI thread whichever thread calls back.
 * The owner's context must be an Activity, or the cast throws ClassCastException.
 */
package com.jalrivia.dz.util;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {
    final SharePopup owner;

    ShareActionListener(SharePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(Platform platform, int action) {

        Runnable run = new ShareCancelTask(this, platform);
        ((Activity) owner.context).runOnUiThread(run);

    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

        Runnable run = new ShareSuccessRunnable(this, platform);
        ((Activity) owner.context).runOnUiThread(run);

    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {

        Runnable run = new ShareFailureRunnable(this, platform);
        ((Activity) owner.context).runOnUiThread(run);

    }
}
