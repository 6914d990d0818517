/*
 * Pager adapter over ready-made page views for GalleryActivity; setViews swaps the list and
 * recomputes pageCount, and the ViewPager reads both through getCount and instantiateItem.
 */
package com.jalrivia.dz.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/** viewpager适配器 */
class GalleryPagerAdapter extends PagerAdapter {
	final GalleryActivity activity;
	private ArrayList<View> pages;
	/**
	 * Cached size of pages, 0 for a null list; it must be refreshed whenever pages changes, since
	 * indexing uses it.
	 */
	private int pageCount;

	public GalleryPagerAdapter(GalleryActivity activity,
			ArrayList pages) {
		this.activity = activity;
		this.pages = pages;
		pageCount = null == pages ? 0 : pages.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the ViewPager drop and rebuild every page on notifyDataSetChanged,
		// which a deletion needs because page indexes shift.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// The index is taken modulo pageCount; if addView throws, the exception is caught and the
		// same view is still returned as the page key.
		try {
			((ViewPager) container).addView(
					pages.get(position % pageCount), 0);
		} catch (Exception e) {
		}
		return pages.get(position % pageCount);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position % pageCount));
	}

	@Override
	public void finishUpdate(View container) {
	}

	/**
	 * 重新更新页面内容
	 */
	public void setViews(ArrayList<View> al) {
		this.pages = al;
		pageCount = null == al ? 0 : al.size();
	}

	/**
	 * @方法说明:判断instantiateItem（）函数所返回来的key与一个页面视图是否是原来那个。
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return pageCount;
	}

}
