/*
 * List adapter for the terminal screen. It hands the data list to BaseListAdapter, and each call
 * to createHolder returns a new ChargeInfoHolder bound to the activity.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.adapter.BaseListAdapter;
import com.jalrivia.dz.activity.holder.BaseHolder;
import com.jalrivia.dz.activity.holder.ChargeInfoHolder;
import com.jalrivia.dz.entity.ChargeInfoEntity;

import java.util.List;

class TerminalListAdapter extends BaseListAdapter<ChargeInfoEntity> {

	private final TerminalListActivity activity;

	public TerminalListAdapter(TerminalListActivity activity, List<ChargeInfoEntity> DATA) {
		super(DATA);
		this.activity = activity;
	}

	@Override
	protected BaseHolder createHolder() {
		return new ChargeInfoHolder(activity);
	}
}
