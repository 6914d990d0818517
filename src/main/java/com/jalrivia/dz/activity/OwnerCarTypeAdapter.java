/*
 * List adapter over car brand entries for OwnerAuthenticationActivity. Each row holder is a
 * CarTypeHolder given this adapter and the activity. The TitleProvider title and subtitle are
 * taken from the activity's carModelName and carName.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.adapter.BaseListAdapter;
import com.jalrivia.dz.activity.callback.TitleProvider;
import com.jalrivia.dz.activity.holder.BaseHolder;
import com.jalrivia.dz.activity.holder.CarTypeHolder;
import com.jalrivia.dz.entity.CarTypeEntity.CarEntity;

import java.util.List;

class OwnerCarTypeAdapter extends BaseListAdapter<CarEntity> implements TitleProvider {
	final OwnerAuthenticationActivity activity;

	public OwnerCarTypeAdapter(OwnerAuthenticationActivity authenticationActivity, List<CarEntity> carTypes) {
		super(carTypes);
		this.activity = authenticationActivity;
	}

	@Override
	protected BaseHolder createHolder() {
		return new CarTypeHolder(this, activity);
	}

	/**
	 * The getters read the activity's fields on each call, so updated names show without a new
	 * adapter once the list is notified.
	 */
	@Override
	public String getTitle() {
		return activity.carModelName;
	}

	@Override
	public String getSubtitle() {
		return activity.carName;
	}
}
