/*
 * Callback run by ChargeInfoPopup.dismiss after the window has closed.
 */
package com.jalrivia.dz.view;

public interface PopupDismissListener {
    void onPopupDismissed();
}
