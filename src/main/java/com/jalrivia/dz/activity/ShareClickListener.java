/*
 * Share action that passes the activity's current imageUrl, its context and the activity itself to
 * the presenter's load call.
 */
package com.jalrivia.dz.activity;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final WeixinGroupActivity activity;

    ShareClickListener(WeixinGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.commonPresenter.load(this.activity.imageUrl, this.activity.context, this.activity);
    }
}
