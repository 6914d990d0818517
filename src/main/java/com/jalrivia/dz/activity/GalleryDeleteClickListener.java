/*
 * Deletes the gallery image now shown, keeping the page views and BitmapUtils.images in step by
 * index; deleting the only one clears the shared image store and closes the gallery.
 */
package com.jalrivia.dz.activity;

import android.view.View;

import com.jalrivia.dz.util.BitmapUtils;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class GalleryDeleteClickListener implements View.OnClickListener {
	final GalleryActivity activity;

	GalleryDeleteClickListener(GalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.views.size() == 1) {
			BitmapUtils.images.clear();
			BitmapUtils.imageCount = 0;
			activity.finish();
		} else {
			// A position of -1 falls back to startIndex; e.g. with three images, position -1 and
			// startIndex 1, index 1 is dropped from both lists and imageCount goes down by one.
			if(activity.position == -1)
				activity.position = activity.startIndex;
			activity.viewPager.removeAllViews();
			activity.views.remove(activity.position);
			BitmapUtils.images.remove(activity.position);
			BitmapUtils.imageCount--;
			activity.adapter.setViews(activity.views);
			activity.adapter.notifyDataSetChanged();
		}
		AlertDialogHelper.getInstance().dismiss();
	}
}
