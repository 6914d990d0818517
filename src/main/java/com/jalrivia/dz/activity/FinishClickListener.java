/*
 * Click handler that closes the WeOrDirectionActivity screen it was created for, with no
 * confirmation.
 */
package com.jalrivia.dz.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final WeOrDirectionActivity activity;

    FinishClickListener(WeOrDirectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
