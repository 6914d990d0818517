/*
 * Click handler that forwards to runTask but drops any click within 800 ms of the last accepted
 * one.
 */
package com.jalrivia.dz.activity;

import android.view.View;

class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime = 0;
    final WeOrDirectionActivity activity;

    DebouncedClickListener(WeOrDirectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // For example, a click accepted at t=1000 makes one at 1500 be dropped, while one at 1900
        // runs.
        if (System.currentTimeMillis() - this.lastClickTime > 800) {
            this.lastClickTime = System.currentTimeMillis();
            this.activity.runTask(v);
        }
    }
}
