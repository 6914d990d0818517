/*
 * List adapter for the charging records shown in MyElectricizeRecordActivity.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.adapter.BaseListAdapter;
import com.jalrivia.dz.activity.holder.BaseHolder;
import com.jalrivia.dz.activity.holder.ElectricizeRecordHolder;
import com.jalrivia.dz.entity.ElectricizeRecordEntity;

import java.util.List;

class ElectricizeRecordAdapter extends BaseListAdapter<ElectricizeRecordEntity> {
	final MyElectricizeRecordActivity activity;

	public ElectricizeRecordAdapter(MyElectricizeRecordActivity activity, List<ElectricizeRecordEntity> list) {
		super(list);
		this.activity = activity;
	}

	/**
	 * Each holder gets the activity's recordList and recordCache as they are when createHolder
	 * runs, so both must be set on the activity before the first row is built.
	 */
	@Override
	protected BaseHolder<ElectricizeRecordEntity> createHolder() {
		return new ElectricizeRecordHolder(activity, activity.recordList, activity.recordCache);
	}
}
