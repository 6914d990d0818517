/*
 * Caches the title, date, published, unpublished and image views of one MessageAdapter row, plus a
 * reference to the adapter that created it.
 */
package com.jalrivia.dz.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * MessageAdapter内各控件的ViewHolder 
 */
class CardViewHolder {
	protected TextView titleView;
	protected TextView dateView;
	protected TextView publishedView;
	protected TextView unpublishedView;
	protected ImageView imageView;

	final MessageAdapter owner;
	CardViewHolder(MessageAdapter owner) {
		this.owner = owner;
	}

}
