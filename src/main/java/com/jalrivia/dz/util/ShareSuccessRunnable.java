/*
 * Shows a success toast for a share result, reaching the popup's context through its
 * ShareActionListener.
 */
package com.jalrivia.dz.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.favorite.WechatFavorite;

class ShareSuccessRunnable implements Runnable {
    final ShareActionListener owner;
    private final Platform platform;

    ShareSuccessRunnable(ShareActionListener owner, Platform platform) {
        this.owner = owner;
        this.platform = platform;
    }

    @Override
    public void run() {
        // The WechatFavorite platform gets a "favourite succeeded" message; every other platform
        // gets "share succeeded".
        if (WechatFavorite.NAME.equals(platform.getName())) {
            ErrorHandler.showMessage("收藏成功", owner.owner.context);
        } else {
            ErrorHandler.showMessage("分享成功", owner.owner.context);
        }
    }
}
