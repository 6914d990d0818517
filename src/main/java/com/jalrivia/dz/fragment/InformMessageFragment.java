/*
 * Shows a paged, pull-to-refresh list of notices inside MessageCenterActivity and mirrors the
 * unread-notice count on that activity's statusImage. onCreateView registers InformUpdateReceiver
 * for the notice red-dot broadcast and calls initListView, which creates the adapter and fetches
 * page 1. onRefresh and onLoadMore set a flag and a page number. onNoticeLoaded or onNoticeFailed
 * then consume the flag and clear it. InformUpdateReceiver reads and updates the package-visible
 * adapter, unreadInformCount, messageEntity and messageCenter fields.
 */
package com.jalrivia.dz.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.MessageCenterActivity;
import com.jalrivia.dz.activity.adapter.InformAdapter;
import com.jalrivia.dz.activity.callback.NoticeCallback;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.entity.MessageEntity;
import com.jalrivia.dz.presenter.UserApi;
import com.jalrivia.dz.view.XListView;
import com.jalrivia.dz.view.XListViewListener;

import java.util.List;

public class InformMessageFragment extends Fragment
		implements NoticeCallback, XListViewListener {

	private boolean refreshing = false;
	private boolean loadingMore = false;
	private int pageIndex = 1;
	MessageEntity messageEntity;
	/**
	 * Set from the response only on non-appending loads; InformUpdateReceiver lowers it as notices
	 * are marked read.
	 */
	int unreadInformCount;

	private Context context;
	private View rootView;
	private UserApi presenter;
	InformAdapter adapter;
	private XListView listView;
	MessageCenterActivity messageCenter;

	private BroadcastReceiver updateReceiver = new InformUpdateReceiver(this);

	@Override
	public void onNoticeLoaded(MessageEntity messageEntity) {
		this.messageEntity = messageEntity;
		List<MessageEntity.Informs> list = messageEntity.getInforms();
		if (list != null && list.size() > 0) {
			// Load-more results are appended to the adapter's current list and other results
			// replace it; an empty page leaves the adapter as it was.
			if (loadingMore) {
				List<MessageEntity.Informs> tempList = adapter.getInforms();
				tempList.addAll(list);
				adapter.setInforms(tempList);
			} else {
				adapter.setInforms(list);
				unreadInformCount = messageEntity.getInform();
			}
			adapter.notifyDataSetChanged();
		}
		if (refreshing) {
			listView.stopRefresh();
			refreshing = false;
			if (list == null || list.size() == 0) {
				CommonUtils.showToast(context, "暂无数据");
			}
		}
		if (loadingMore) {
			listView.stopLoadMore();
			loadingMore = false;
			if (list == null || list.size() == 0) {
				// An empty load-more page rolls pageIndex back, so the same page is requested on
				// the next pull-up.
				pageIndex--;
				CommonUtils.showToast(context, "暂无更多数据");
			}
		}
		// Visibility follows the count in this response, not unreadInformCount.
		messageCenter.statusImage.setVisibility(messageEntity.getInform() == 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onNoticeFailed(String errorMsg) {

		ErrorHandler.handleResponse(errorMsg, context, null);
		if (refreshing) {
			listView.stopRefresh();
			refreshing = false;
		}
		if (loadingMore) {
			// A failed page is rolled back like an empty one.
			pageIndex--;
			listView.stopLoadMore();
			loadingMore = false;
			CommonUtils.showToast(context, "暂无更多数据");
		}
	}

	/**
	 * 初始化列表视图
	 */
	public void initListView() {
		listView = (XListView) rootView.findViewById(R.id.lv_message_list);
		// 实例化fragmentAdapter
		adapter = new InformAdapter(context);
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);
		// 设置监听器
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setRefreshTime(CommonUtils.getCurrentDateTime());
		// The initial fetch runs with both flags false, so its result replaces the list and sets
		// unreadInformCount.
		presenter.fetchPushNewsTypeOne(this, context, pageIndex);
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		refreshing = true;
		presenter.fetchPushNewsTypeOne(this, context, pageIndex);
	}

	@Override
	public void onLoadMore() {
		pageIndex++;
		loadingMore = true;
		presenter.fetchPushNewsTypeOne(this, context, pageIndex);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onNoticeLoaded writes statusImage on this cast activity, so the host must be a
		// MessageCenterActivity.
		messageCenter = (MessageCenterActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_fragment_inform_list, null);
		presenter = new UserApi();
		context = rootView.getContext();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.jalrivia.dz.fragment.FragmentMessage.updateRedHot");
		// Paired with unregisterReceiver on the same context in onDestroy.
		context.registerReceiver(updateReceiver, filter);
		initListView();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		context.unregisterReceiver(updateReceiver);
	}


}
