/*
 * Shows a failure toast for a share attempt, reaching the popup's context through its
 * ShareActionListener.
 */
package com.jalrivia.dz.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.favorite.WechatFavorite;

class ShareFailureRunnable implements Runnable {
    final ShareActionListener owner;
    private final Platform platform;

    ShareFailureRunnable(ShareActionListener owner, Platform platform) {
        this.owner = owner;
        this.platform = platform;
    }

    @Override
    public void run() {
        // The WechatFavorite platform gets a "favourite failed" message; every other platform gets
        // "share failed".
        if (WechatFavorite.NAME.equals(platform.getName())) {
            ErrorHandler.showMessage("收藏失败", owner.owner.context);
        } else {
            ErrorHandler.showMessage("分享失败", owner.owner.context);
        }
    }
}
