/*
 * Records the list's header content height on the first global layout, then unregisters itself so
 * later layouts leave the value unchanged.
 */
package com.jalrivia.dz.view;

import android.view.ViewTreeObserver;

/**
 * listview的Header监听类
 */
class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final XListView listView;

	HeaderLayoutListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onGlobalLayout() {
		listView.headerHeight = listView.headerContent.getHeight();
		// 删除布局监听
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
