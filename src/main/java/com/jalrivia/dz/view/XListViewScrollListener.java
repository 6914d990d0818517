/*
 * Scroll listener that XListView also calls with itself while its header is dragged or while its
 * header or footer animates.
 */
package com.jalrivia.dz.view;

import android.view.View;
import android.widget.AbsListView;

/**
 * ListView滑动监听接口
 */
public interface XListViewScrollListener extends AbsListView.OnScrollListener {

	public void onListViewAttached(View mTarget);

}
