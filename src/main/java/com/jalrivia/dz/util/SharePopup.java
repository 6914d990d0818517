/*
 * Shows a share menu above a full-screen dimmed PopupWindow and hands it the content to share.
 * show restarts ShareSDK, shows the backdrop, fills the ParamHolder, wires the menu's dismiss and
 * action listeners, then opens the menu at the bottom. Closing the menu closes the backdrop
 * through SharePopupDismissListener.
 */
package com.jalrivia.dz.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.jalrivia.dz.R;
import com.jalrivia.dz.net.ParamHolder;

import cn.sharesdk.framework.ShareSDK;

public class SharePopup {
    /**
     * Each SharePopup owns the menu that it dismisses and shows.
     */
    private com.jalrivia.dz.view.SharePopup shareDialog;

    /**
     * ShareActionListener casts this to Activity, so it must be an Activity when sharing.
     */
    Context context;

    PopupWindow popupWindow;


    /**
     * One ParamHolder per instance, overwritten on each show.
     */
    private ParamHolder shareContent;


    public SharePopup(Context context) {

        this.context = context;
        popupWindow = new PopupWindow(context);
        shareDialog = new com.jalrivia.dz.view.SharePopup(context);
        shareContent = new ParamHolder();
    }

    public void dismissAll() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * 显示分享菜单
     */
    public void show(View parent, String title, String imageUrl, String url, String text) {

        // Stopping before initialising restarts ShareSDK with this context on every show.
        ShareSDK.stopSDK();
        ShareSDK.initSDK(context);
        View view = LayoutInflater.from(context).inflate(R.layout.share_fullpopup_layout, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);

        // ARGB translucent black: alpha 0x60 of 0xFF, about 38% opacity.
        ColorDrawable dw = new ColorDrawable(0x60000000);
        popupWindow.setBackgroundDrawable(dw);

        // The backdrop is shown before the menu so the menu sits above it.
        popupWindow.showAtLocation(parent.getRootView(), Gravity.LEFT, 0, 0);

        // Field mapping: imageUrl goes to note, text to value, title to label and url to
        // extra. Anything reading the ParamHolder must use the same mapping.
        shareContent.setNote(imageUrl);
        shareContent.setValue(text);
        shareContent.setLabel(title);
        shareContent.setExtra(url);

        shareDialog.setOnDismissListener(new SharePopupDismissListener(this));
        shareDialog.setShareContent(shareContent);
        shareDialog.showMenu();

        shareDialog.setActionListener(new ShareActionListener(this));

        shareDialog.showAtLocation(parent.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
