/*
 * Caches the time, icon, title, content, energy, pile name and begin and end time views of one
 * push_message_item row for PushMessageAdapter.
 */
package com.jalrivia.dz.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 推送消息适配器内各控件的ViewHolder 
 */
class PushMessageViewHolder {
	TextView timeView;
	ImageView iconView;
	TextView titleView;
	TextView contentView;
	TextView energyView;
	TextView chNameView;
	TextView beginTimeView;
	TextView endTimeView;
	
	final PushMessageAdapter owner;
	PushMessageViewHolder(PushMessageAdapter owner) {
		this.owner = owner;
	}
}
