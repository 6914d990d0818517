/*
 * Caches the child views of one charge_details_item row so ChargeDetailAdapter can refill a
 * recycled row without repeated findViewById lookups; the adapter assigns every field right after
 * inflating.
 */
package com.jalrivia.dz.activity.adapter;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 终端列表适配器内子控件ViewHolder 
 */
class ChargeDetailViewHolder {
	public TextView nameView;
	public TextView addressView;
	public TextView distanceView;
	public TextView numberView;
	public TextView freeNumberView;
	public TextView freeLabelView;
	public ImageView openIcon;
	public ImageView statusIcon;
	public ViewGroup itemLayout;
	public Button subscribeButton;
	
	final ChargeDetailAdapter owner;
	ChargeDetailViewHolder(ChargeDetailAdapter owner) {
		this.owner = owner;
	}
}
