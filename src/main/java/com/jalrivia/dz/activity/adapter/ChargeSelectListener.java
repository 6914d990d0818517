/*
 * Handles a tap on a row's container: after notifyListener it reads the row position from the tag
 * and passes that charge entry to the callback's onChargeSelected.
 */
package com.jalrivia.dz.activity.adapter;

import android.view.View;

class ChargeSelectListener implements View.OnClickListener{
	final ChargeInfoAdapter adapter;
    ChargeSelectListener(ChargeInfoAdapter adapter)
    {
    	this.adapter=adapter;
    }
	@Override
	public void onClick(View v) {
		adapter.notifyListener();
		if(!(adapter.callback==null)){
			int position = (Integer)v.getTag();
			adapter.callback.onChargeSelected(adapter.charges.get(position));
		}
	}
	
}
