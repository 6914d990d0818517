/*
 * Long-press detector for images on the group page. Code 2 records the touch time and starts
 * polling with code 1. Code 1 reposts itself until the press has lasted over 800 ms, when it opens
 * the save dialog, or until time is set to -1, when polling stops.
 */
package com.jalrivia.dz.activity;

import android.os.Handler;
import android.os.Message;

class TimerHandler extends Handler {
    final WeixinGroupActivity activity;

    TimerHandler(WeixinGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (this.activity.time != -1 && System.currentTimeMillis() - this.activity.time > 800) {
                    this.activity.saveImageDialog();
                    // Clearing the queue ends the polling loop, so the dialog opens once per
                    // press.
                    this.activity.handler.removeCallbacksAndMessages(null);
                    return;
                } else if (this.activity.time == -1) {
                    this.activity.handler.removeCallbacksAndMessages(null);
                    return;
                } else {
                    this.activity.handler.sendEmptyMessage(1);
                    return;
                }
            case 2:
                this.activity.time = System.currentTimeMillis();
                this.activity.handler.sendEmptyMessage(1);
            default:
        }
    }
}
