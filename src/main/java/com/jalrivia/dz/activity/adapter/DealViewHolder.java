/*
 * Caches the details, time and amount views of one deal_item row for DealDetailsAdapter.
 */
package com.jalrivia.dz.activity.adapter;

import android.widget.TextView;

/**
 * 交易明细适配器内各控件的ViewHolder 
 */
class DealViewHolder {
	TextView detailsView;
	TextView timeView;
	TextView moneyView;
	
	final DealDetailsAdapter owner;
	DealViewHolder(DealDetailsAdapter owner) {
		this.owner = owner;
	}
}
