/*
 * Caches the content text and read-mark image of one notice row for InformAdapter.
 */
package com.jalrivia.dz.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通知消息适配器内各控件的ViewHolder 
 */
class InformViewHolder {
	protected TextView contentView;
	protected ImageView statusView;
	
	final InformAdapter owner;
	InformViewHolder(InformAdapter owner) {
		this.owner = owner;
	}
	
}
