/*
 * List adapter over subscription entries for MySubscribeAcitivity, where each row holder is a
 * SubscribeInfoHolder given only the activity.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.adapter.BaseListAdapter;
import com.jalrivia.dz.activity.holder.BaseHolder;
import com.jalrivia.dz.activity.holder.SubscribeInfoHolder;
import com.jalrivia.dz.entity.SubscribeInfoEntity;

import java.util.List;

class SubscribeAdapter extends BaseListAdapter<SubscribeInfoEntity> {

	final MySubscribeAcitivity activity;
	public SubscribeAdapter(MySubscribeAcitivity activity, List<SubscribeInfoEntity> list) {
		super(list);
		this.activity = activity;
	}

	/**
	 * The holder does not receive this adapter, so any action it takes goes through the activity.
	 */
	@Override
	protected BaseHolder<?> createHolder() {
		return new SubscribeInfoHolder(activity);
	}
}
