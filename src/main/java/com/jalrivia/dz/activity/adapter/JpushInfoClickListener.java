/*
 * Handles a tap on a message row: marks the hosting activity's result as OK, then opens
 * JpushInfoListActivity with the tapped entry's message type.
 */
package com.jalrivia.dz.activity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalrivia.dz.activity.JpushInfoListActivity;

/**
 * owner.context must be an Activity, because onClick casts it to call setResult.
 */
class JpushInfoClickListener implements View.OnClickListener {

	private final int position;
	final JpushInfoAdapter owner;

	JpushInfoClickListener(JpushInfoAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		((Activity) owner.context).setResult(Activity.RESULT_OK);
		Intent intent = new Intent(owner.context, JpushInfoListActivity.class);
		intent.putExtra("pushMsgType", owner.infos.get(position).getMsgType());
		owner.context.startActivity(intent);
	}
}
