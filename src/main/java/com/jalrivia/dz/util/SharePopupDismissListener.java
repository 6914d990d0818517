/*
 * When the share menu is dismissed, closes its owner's backdrop window too, so both disappear
 * together.
 */
package com.jalrivia.dz.util;

import android.widget.PopupWindow;

class SharePopupDismissListener implements PopupWindow.OnDismissListener {
    final SharePopup owner;

    SharePopupDismissListener(SharePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.popupWindow.dismiss();

    }
}
