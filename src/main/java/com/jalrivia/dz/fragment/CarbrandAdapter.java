/*
 * Feeds the fragment's car-brand list into a grid as 25dp square image cells. The list is read
 * straight from the TerminalDetailFragment on every call, so a replaced list shows after the next
 * refresh.
 */
package com.jalrivia.dz.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.util.CommonUtils;

class CarbrandAdapter extends BaseAdapter {
	final TerminalDetailFragment fragment;

	CarbrandAdapter(TerminalDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid draws no cells.
		return fragment.carbrands != null?fragment.carbrands.size():0;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is built only when no recycled view is offered. A recycled cell keeps its
		// size and scaling, and only its URL changes.
		if (convertView == null) {
			ImageView imageView = new ImageView(fragment.getActivity());
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					(int) CommonUtils.dipToPixelsRounded(25f, fragment.context),
					(int) CommonUtils.dipToPixelsRounded(25f, fragment.context)));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			convertView = imageView;
		}
		// Each entry is used as a path under ApiClient.fullBaseUrl plus "web_v2/". For example, an
		// entry "a.png" becomes fullBaseUrl + "web_v2/a.png", and that string is passed with the
		// cell to the fragment's imageLoader.
		fragment.imageLoader.a((ImageView) convertView,
				ApiClient.fullBaseUrl + "web_v2/" + fragment.carbrands.get(position));
		return convertView;
	}

}
