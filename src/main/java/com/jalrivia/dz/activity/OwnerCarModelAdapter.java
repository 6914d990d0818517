/*
 * List adapter over car model entities for OwnerAuthenticationActivity. Each row holder is a
 * CarModelHolder given this adapter and the activity. The TitleProvider title and subtitle are
 * taken from the activity's carModelName and carName.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.adapter.BaseListAdapter;
import com.jalrivia.dz.activity.callback.TitleProvider;
import com.jalrivia.dz.activity.holder.BaseHolder;
import com.jalrivia.dz.activity.holder.CarModelHolder;
import com.jalrivia.dz.entity.CarModelEntitty;

import java.util.List;

class OwnerCarModelAdapter extends BaseListAdapter<CarModelEntitty> implements TitleProvider {
	final OwnerAuthenticationActivity activity;

	public OwnerCarModelAdapter(OwnerAuthenticationActivity authenticationActivity, List<CarModelEntitty> carModels) {
		super(carModels);
		this.activity = authenticationActivity;
	}

	@Override
	protected BaseHolder createHolder() {
		return new CarModelHolder(this, activity);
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
