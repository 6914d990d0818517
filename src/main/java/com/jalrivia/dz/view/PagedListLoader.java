/*
 * Drives paged loading for an XListView: the constructor binds the adapter and registers itself as
 * the refresh and load-more listener. Each request copies the stored params and adds page and
 * pagesize. Refresh resets page to 1 and posts with RefreshCallback, which replaces the adapter's
 * items. Load-more increments page and posts with LoadMoreCallback, which appends the results or
 * rolls page back.
 */
package com.jalrivia.dz.view;

import android.content.Context;

import com.jalrivia.dz.config.SignedRequest;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 处理翻页列表的通用类，用于ListView分页数据的下载、下拉刷新和上拉加载更多。
 * 使用时，先调用setRequest()设置请求，再调用requestFirstPage()方法即可
 */
public class PagedListLoader<T> implements XListViewListener {

	XListView listView;
	private Context context;
	/**
	 * Page numbers start at 1; the callbacks read this field and roll it back directly.
	 */
	int page = 1;
	private String url;
	ListDataAdapter adapter;
	Type type;
	String parseKey;
	private Map<String, String> params;
	/**
	 * Sent as pagesize on every request and never changed here.
	 */
	private int pageSize = 10;

	public PagedListLoader(XListView listView, Context context,
			ListDataAdapter adapter) {
		this.listView = listView;
		this.context = context;
		this.adapter = adapter;
		initListView();
	}

	private void initListView() {
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setDividerHeight(0);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
	}

	/**
	 * @param field
	 *            返回json对象中，需要解析的字段名
	 */
	public <T> void setRequest(Map<String, String> params, String url,
			Type type, String field) {
		this.params = params;
		this.url = url;
		this.type = type;
		this.parseKey = field;
	}

	public void requestFirstPage() {
		SignedRequest request = new SignedRequest();
		// While params is still null because setRequest was not called, no request is made and no
		// callback runs.
		if (params != null) {
			for (String key : params.keySet()) {
				request.addParam(key, params.get(key));
			}
			request.addParam("page", page + "");
			request.addParam("pagesize", pageSize + "");
			RefreshCallback callback = new RefreshCallback(this, false, context);
			request.post(url, callback);
		}
	}

	public void requestNextPage() {
		SignedRequest request = new SignedRequest();
		if (params != null) {
			for (String key : params.keySet()) {
				request.addParam(key, params.get(key));
			}
			request.addParam("page", page + "");
			request.addParam("pagesize", pageSize + "");
			LoadMoreCallback loadMoreCallback = new LoadMoreCallback(this,
					false, context);
			request.post(url, loadMoreCallback);
		}
	}

	@Override
	public void onRefresh() {
		// Refresh always restarts from the first page, discarding the load-more position.
		page = 1;
		requestFirstPage();
	}

	@Override
	public void onLoadMore() {
		// Incremented before posting: from page 1 this requests page 2, and if that fails
		// LoadMoreCallback sets page back to 1.
		page++;
		requestNextPage();
	}

}
