/*
 * Starts SubscribeApplyActivity for the terminal whose row position is tagged on the tapped
 * button, sending a fresh ChargeInfoEntity that carries only that terminal's id.
 */
package com.jalrivia.dz.activity.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalrivia.dz.activity.SubscribeApplyActivity;
import com.jalrivia.dz.entity.ChargeInfoEntity;

/**
 * 终端列表点击预约监听器
 */
class SubscribeClickListener implements View.OnClickListener {

	final ChargeDetailAdapter owner;

	SubscribeClickListener(ChargeDetailAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		// The tag must be the Integer set by ChargeDetailAdapter; any other value fails the cast.
		int pos = (Integer) view.getTag();
		intent = new Intent(owner.context, SubscribeApplyActivity.class);
		Bundle bundle = new Bundle();
		ChargeInfoEntity terminal = new ChargeInfoEntity();
		terminal.setId(owner.items.get(pos).getId());
		bundle.putSerializable("TERMINAL_ENTITY", terminal);
		intent.putExtras(bundle);
		owner.context.startActivity(intent);
	}
}
