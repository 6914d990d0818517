/*
 * Click listener that closes JpushInfoListActivity by calling finish on it.
 */
package com.jalrivia.dz.activity;

import android.view.View;

class JpushInfoBackListener implements View.OnClickListener {
    final JpushInfoListActivity activity;

    JpushInfoBackListener(JpushInfoListActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
