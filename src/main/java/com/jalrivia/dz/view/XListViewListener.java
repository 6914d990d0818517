/*
 * Callbacks that XListView sends when a pull or scroll starts a refresh or a load of more items.
 */
package com.jalrivia.dz.view;

/**
 * 界面监听接口
 */
public interface XListViewListener {

	void onRefresh();

	void onLoadMore();
}
