/*
 * Grid item handler: sends the tapped position to SharePopup.shareToPlatform, then closes the
 * given window. showMenu passes the same SharePopup as both arguments, so the panel closes right
 * after each share call.
 */
package com.jalrivia.dz.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class SharePopupItemClickListener implements AdapterView.OnItemClickListener {
    final SharePopup sharePopup;
    private PopupWindow popup;

    public SharePopupItemClickListener(SharePopup sharePopup, PopupWindow popup) {
        this.sharePopup = sharePopup;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        sharePopup.shareToPlatform(position);
        popup.dismiss();
    }

}
