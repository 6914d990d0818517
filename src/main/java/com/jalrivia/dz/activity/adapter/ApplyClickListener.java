/*
 * Handles a tap on a row's reserve button. It fires the adapter's callback, reads the row position
 * from the button's tag, and opens SubscribeApplyActivity with that charge entry in the extras.
 */
package com.jalrivia.dz.activity.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalrivia.dz.activity.SubscribeApplyActivity;

import java.io.Serializable;

class ApplyClickListener implements View.OnClickListener{
	final ChargeInfoAdapter adapter;

	ApplyClickListener(ChargeInfoAdapter adapter)
	{
		this.adapter=adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.notifyListener();
		int position = (Integer)v.getTag();
		Intent intent = new Intent(adapter.context,SubscribeApplyActivity.class);
		Bundle bundle = new Bundle();
		// The entry must be Serializable at runtime, or this cast throws.
		bundle.putSerializable("TERMINAL_ENTITY", (Serializable) adapter.charges.get(position));
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}
	
}
