/*
 * Runs on its Looper's thread; a message whose what is 1 makes the owning ImageGridAdapter redraw
 * its grid, and other codes are ignored.
 */
package com.jalrivia.dz.activity.adapter;

import android.os.Handler;
import android.os.Message;

/**
 * 收到消息后刷新图片显示适配器 
 */
class ImageGridHandler extends Handler{

	final ImageGridAdapter owner;
	ImageGridHandler(ImageGridAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			owner.notifyDataSetChanged();
			break;
		default:
			break;
		}
		super.handleMessage(message);
	}
}
