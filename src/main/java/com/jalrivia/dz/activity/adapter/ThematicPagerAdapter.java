/*
 * Pager over ThematicEntitty items; each page is a new ThematicViewHolder built with the stored
 * context, which BasePagerAdapter fills and attaches.
 */
package com.jalrivia.dz.activity.adapter;

import android.content.Context;

import com.jalrivia.dz.activity.holder.ItemHolder;
import com.jalrivia.dz.activity.holder.ThematicViewHolder;
import com.jalrivia.dz.entity.ThematicEntitty;

import java.util.List;

public class ThematicPagerAdapter extends BasePagerAdapter<ThematicEntitty> {

	/**
	 * Kept only to build page holders.
	 */
	private Context context;

	public ThematicPagerAdapter(List<ThematicEntitty> list, Context context) {
		super(list);
		this.context = context;
	}

	@Override
	protected ItemHolder<ThematicEntitty> createPageView() {
		return new ThematicViewHolder(context);
	}

}
