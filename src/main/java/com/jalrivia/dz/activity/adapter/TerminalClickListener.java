/*
 * Opens TerminalDetailsActivity for the tapped row, reading its position from the view tag and
 * passing the terminal id as a string extra named stakeId.
 */
package com.jalrivia.dz.activity.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrivia.dz.activity.TerminalDetailsActivity;

/**
 * 终端列表点击终端查看详情监听器
 */
class TerminalClickListener implements View.OnClickListener {

	final ChargeDetailAdapter owner;

	TerminalClickListener(ChargeDetailAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		int pos = (Integer) v.getTag();
		Intent intent = new Intent(owner.context, TerminalDetailsActivity.class);
		intent.putExtra("stakeId", owner.items.get(pos).getId()+"");
		owner.context.startActivity(intent);
	}
}
