/*
 * Caches the icon, title, time, content, unread dot and clickable container of one jpush_info_item
 * row for JpushInfoAdapter.
 */
package com.jalrivia.dz.activity.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class JpushInfoViewHolder {
	ImageView iconView;
	TextView titleView;
	TextView timeView;
	TextView contentView;
	TextView statusDot;
	LinearLayout container;

	final JpushInfoAdapter owner;
	JpushInfoViewHolder(JpushInfoAdapter owner) {
		this.owner = owner;
	}

}
