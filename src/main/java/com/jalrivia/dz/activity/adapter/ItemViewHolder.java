package com.jalrivia.dz.activity.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of a TextListAdapter row.
 */
class ItemViewHolder {
	final TextListAdapter adapter;

	ItemViewHolder(TextListAdapter adapter) {
		this.adapter = adapter;
	}

	public TextView timeView;
	public TextView titleView;
	public LinearLayout leftLayout;
	public LinearLayout rightLayout;
}
