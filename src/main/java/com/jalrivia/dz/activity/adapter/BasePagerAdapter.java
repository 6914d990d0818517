/*
 * Generic pager adapter that builds each page from a fresh ItemHolder supplied by createPageView,
 * fills it with the item at that position, and uses the holder's view as the page key.
 */
package com.jalrivia.dz.activity.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalrivia.dz.activity.holder.ItemHolder;

import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {

	private List<T> items;

	public BasePagerAdapter(List<T> items) {
		this.items = items;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ItemHolder<T> view = createPageView();
		view.setData(items.get(position));
		if (view.getView() != null) {
			View pageView = view.getView();
			container.addView(pageView);
			return pageView;
		}
		// A holder with no view adds nothing and yields null as the key.
		return null;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	protected abstract ItemHolder<T> createPageView();
}
