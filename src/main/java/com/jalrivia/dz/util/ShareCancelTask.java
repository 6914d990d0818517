/*
 * Runnable that reports a cancelled share through ErrorHandler, using the owning listener's
 * context; it shows a favorite-specific message for the WechatFavorite platform and a share
 * message for any other.
 */
package com.jalrivia.dz.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.favorite.WechatFavorite;

class ShareCancelTask implements Runnable {

	private final Platform platform;
	
	final ShareActionListener parent;
	
	ShareCancelTask(ShareActionListener parent,Platform platform){
		this.parent = parent;
		this.platform = platform;
	}

	@Override
	public void run() {
		if(WechatFavorite.NAME.equals(platform.getName())){
			ErrorHandler.showMessage("取消收藏", parent.owner.context);
		}else {
			ErrorHandler.showMessage("取消分享", parent.owner.context);
		}
	}
}
