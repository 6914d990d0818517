/*
 * Set on each terminal row by ChargeDetailAdapter; onLongClick takes no action, and its false
 * result marks the press as not handled.
 */
package com.jalrivia.dz.activity.adapter;

import android.view.View;

/**
 * 终端列表长按监听器，不消费长按事件
 */
class ItemLongClickListener implements View.OnLongClickListener {

	final ChargeDetailAdapter owner;

	ItemLongClickListener(ChargeDetailAdapter owner) {
		this.owner = owner;
	}

	@Override
	public boolean onLongClick(View v) {
        return false;
	}
}
