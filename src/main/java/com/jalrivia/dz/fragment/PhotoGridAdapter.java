/*
 * Supplies ChargePhotoFragment's grid with one ImageView per entry of owner.imageUrls, reading the
 * list from the fragment on every call. Each cell fills the grid's width and is 112 dp high,
 * stretched with FIT_XY. It shows a placeholder drawable until the fragment's imageLoader gets the
 * full URL.
 */
package com.jalrivia.dz.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.util.CommonUtils;

class PhotoGridAdapter extends BaseAdapter {
	final ChargePhotoFragment owner;

	PhotoGridAdapter(ChargePhotoFragment chargePhotoFragment) {
		owner = chargePhotoFragment;
	}

	@Override
	public int getCount() {
		return owner.imageUrls.size();
	}

	@Override
	public Object getItem(int position) {
		// The fragment's click handler uses only the position, so getItem and getItemId return no
		// real data.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new ImageView is built on every call; convertView is not reused.
		ImageView imageView = 
				new ImageView(owner.getActivity());
		imageView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				(int) CommonUtils.dipToPixelsRounded(112.0F,
						owner.context)));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setImageResource(R.drawable.notrecord_default);
		// Out-of-range positions keep only the placeholder image.
		if (position < owner.imageUrls.size()) {
			owner.imageLoader.a(
					imageView,
					ApiClient.fullBaseUrl
							+ "web_v2/"
							+ owner.imageUrls.get(position));
		}
		return imageView;
	}
}
