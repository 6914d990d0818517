/*
 * Cancel button handler for SharePopup: closes the panel without sharing anything.
 */
package com.jalrivia.dz.view;

import android.view.View;

class SharePopupCancelListener implements View.OnClickListener {

    final SharePopup sharePopup;

    SharePopupCancelListener(SharePopup invitefriendspopwindow) {
        sharePopup = invitefriendspopwindow;
    }

    @Override
    public void onClick(View v) {
        sharePopup.dismiss();
    }
}
