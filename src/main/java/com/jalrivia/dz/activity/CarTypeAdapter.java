/*
 * List adapter over car brand entries for MyPreferenceSettingActivity. Each row holder is a
 * CarTypeHolder given this adapter and the activity. The TitleProvider title and subtitle come
 * from the activity's modelName and brandName.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.adapter.BaseListAdapter;
import com.jalrivia.dz.activity.callback.TitleProvider;
import com.jalrivia.dz.activity.holder.BaseHolder;
import com.jalrivia.dz.activity.holder.CarTypeHolder;
import com.jalrivia.dz.entity.CarTypeEntity.CarEntity;

import java.util.List;

class CarTypeAdapter extends BaseListAdapter<CarEntity> implements
		TitleProvider {
	final MyPreferenceSettingActivity activity;

	public CarTypeAdapter(MyPreferenceSettingActivity activity, List<CarEntity> list) {
		super(list);
		this.activity = activity;
	}

	@Override
	protected BaseHolder createHolder() {
		return new CarTypeHolder(this, activity);
	}

	/**
	 * The getters read the activity's fields on each call, so PreferenceSettingHandler can change
	 * the names and then notify the adapter without building a new one.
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
