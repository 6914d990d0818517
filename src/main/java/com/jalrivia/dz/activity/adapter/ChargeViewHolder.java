/*
 * Caches one charge row's child views. ChargeInfoAdapter creates it once per inflated row and
 * stores it in that row's tag for reuse.
 */
package com.jalrivia.dz.activity.adapter;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ChargeViewHolder{
	public TextView titleText;
	public TextView addressText;
	public TextView numberText;
	public TextView freeNumText;
	public TextView freeLabelText;
	public TextView distanceText;
	public ImageView openIcon;		
	public ImageView statusIcon;
	public Button reserveButton;
	public ViewGroup container;
}
