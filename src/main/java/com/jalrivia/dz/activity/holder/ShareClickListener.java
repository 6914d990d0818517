/*
 * Opens the owner's share popup over its parent view, filled from the record tagged on the clicked
 * view.
 */
package com.jalrivia.dz.activity.holder;

import android.view.View;

import com.jalrivia.dz.entity.ElectricizeRecordEntity;

class ShareClickListener implements View.OnClickListener {
	
	final ElectricizeRecordHolder owner;

	ShareClickListener(final ElectricizeRecordHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The cast expects the tag set by bindData to hold an ElectricizeRecordEntity.
		ElectricizeRecordEntity entity = (ElectricizeRecordEntity) v.getTag();
		if (owner.shareHelper != null) {
			owner.shareHelper.show(owner.parentView, entity.getTitle(), entity.getImgurl(), entity.getUrl(), entity.getContent());
		}
	}
}
