/*
 * List adapter over car model entities for MyPreferenceSettingActivity. Each row holder is a
 * CarModelHolder given this adapter and the activity. The title and subtitle exposed through
 * TitleProvider come from the activity's modelName and brandName.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.adapter.BaseListAdapter;
import com.jalrivia.dz.activity.callback.TitleProvider;
import com.jalrivia.dz.activity.holder.BaseHolder;
import com.jalrivia.dz.activity.holder.CarModelHolder;
import com.jalrivia.dz.entity.CarModelEntitty;

import java.util.List;

class CarModelAdapter extends BaseListAdapter<CarModelEntitty> implements
		TitleProvider {
	final MyPreferenceSettingActivity activity;

	public CarModelAdapter(MyPreferenceSettingActivity activity, List<CarModelEntitty> list) {
		super(list);
		this.activity = activity;
	}

	@Override
	protected BaseHolder createHolder() {
		return new CarModelHolder(this, activity);
	}

	/**
	 * The getters read the activity's fields on each call, so a new modelName or brandName shows
	 * on the next call without rebuilding the adapter.
	 */
	@Override
	public String getTitle() {
		return activity.modelName;
	}

	@Override
	public String getSubtitle() {
		return activity.brandName;
	}

}
