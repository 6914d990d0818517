/*
 * Shows a paged, pull-to-refresh list of activity messages inside MessageCenterActivity and keeps
 * that activity's tab icon in step with the unread count. onCreateView builds the presenter and
 * adapter, registers a receiver for the activity red-dot broadcast and runs initListView, which
 * fetches page 1. Pull-down and pull-up set the refreshing or loadingMore flag and the page
 * number, then ask the presenter again. onMessageLoaded and onMessageFailed read those flags to
 * decide whether to replace or append rows and which list animation to stop, then clear them.
 * onAttach must run first, because the loaded callback writes to the host activity's tabIcon.
 */
package com.jalrivia.dz.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.ActivityDetailActivity;
import com.jalrivia.dz.activity.MessageCenterActivity;
import com.jalrivia.dz.activity.adapter.MessageAdapter;
import com.jalrivia.dz.activity.callback.MessageCallback;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.entity.MessageEntity;
import com.jalrivia.dz.presenter.UserApi;
import com.jalrivia.dz.view.XListView;
import com.jalrivia.dz.view.XListViewListener;

import java.util.List;

public class ActivityMessageFragment extends Fragment implements
		AdapterView.OnItemClickListener, MessageCallback, XListViewListener {

	private View rootView;
	private UserApi presenter;
	private MessageEntity messageEntity;
	private List<MessageEntity.Activitys> activityList;
	private List<MessageEntity.Activitys> tempList;
	/**
	 * Unread count from the last non-appending load; onItemClick lowers it when an item with
	 * status 0 is opened.
	 */
	int redHotCount;

	private int pageIndex = 1;
	private boolean refreshing = false;
	private boolean loadingMore = false;

	private XListView listView;
	private MessageAdapter adapter;
	private Context context;

	MessageCenterActivity messageCenter;
	private BroadcastReceiver updateReceiver = new MessageRedHotReceiver(this);

	@Override
	public void onMessageLoaded(MessageEntity messageEntity) {
		this.messageEntity = messageEntity;
		activityList = messageEntity.getActivitys();
		if (activityList != null && activityList.size() > 0) {
			// A load-more result is appended to the adapter's current list; any other result
			// replaces the list. An empty page leaves the adapter untouched, so a refresh that
			// returns no data keeps the old rows.
			if (loadingMore) {
				tempList = adapter.getMessages();
				tempList.addAll(activityList);
				adapter.setMessages(tempList);
			} else {
				adapter.setMessages(activityList);
				redHotCount = messageEntity.getActivity();
			}
			adapter.notifyDataSetChanged();
		}
		if(refreshing){
			refreshing = false;
			listView.stopRefresh();
			if (activityList == null || activityList.size() == 0) {
				CommonUtils.showToast(context,"暂无数据");
			}
		}
		if(loadingMore){
			loadingMore = false;
			listView.stopLoadMore();
			if (activityList == null || activityList.size() == 0) {
				// Rolls back the page that came back empty, so the next pull-up asks for it again:
				// if page 3 returns nothing, pageIndex goes back to 2 and onLoadMore requests 3
				// once more.
				pageIndex--;
				CommonUtils.showToast(context,"暂无更多数据");
			}
		}
		// The icon shows whenever the response reports a non-zero activity count, whether or not
		// the page held rows.
		messageCenter.tabIcon.setVisibility(messageEntity.getActivity()==0?View.GONE:View.VISIBLE);
	}

	@Override
	public void onMessageFailed(String msg) {
		ErrorHandler.handleResponse(msg, context, null);
		if (refreshing) {
			listView.stopRefresh();
			refreshing = false;
		}
		if (loadingMore) {
			listView.stopLoadMore();
			loadingMore = false;
			// A failed page is rolled back the same way as an empty one.
			pageIndex--;
			CommonUtils.showToast(context,"暂无更多数据");
		}
	}

	public void initListView() {
		listView = (XListView) rootView.findViewById(R.id.lv_message_list);
		listView.setDividerHeight(0);
		// 设置下拉刷新
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setRefreshTime(CommonUtils.getCurrentDateTime());
		listView.setOnItemClickListener(this);
		// The first fetch uses the initial pageIndex of 1 with neither flag set, so its result
		// replaces the list and sets redHotCount.
		presenter.fetchPushNewsTypeTwo(this, context, pageIndex);
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		refreshing = true;
		presenter.fetchPushNewsTypeTwo(this, context, pageIndex);
	}

	@Override
	public void onLoadMore() {
		pageIndex++;
		loadingMore = true;
		presenter.fetchPushNewsTypeTwo(this, context, pageIndex);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a MessageCenterActivity; any other activity fails this cast.
		this.messageCenter = (MessageCenterActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		rootView = inflater.inflate(R.layout.activity_fragment_activity_list,
				null);
		// The presenter and adapter must exist before initListView runs, because it attaches the
		// adapter and starts the first fetch.
		presenter = new UserApi();
		context = rootView.getContext();
		adapter = new MessageAdapter(context);

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.jalrivia.dz.fragment.FragmentMessage.updateActivityRedHot");
		// Paired with unregisterReceiver on the same context in onDestroy.
		context.registerReceiver(updateReceiver,filter);
		initListView();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		context.unregisterReceiver(updateReceiver);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		this.tempList = adapter.getMessages();
		// The adapter index is the list position minus one, so position 1 opens the first message.
		MessageEntity.Activitys activity = tempList.get(position-1);
		Intent intent = new Intent(context, ActivityDetailActivity.class);
		intent.putExtra("activity", activity);
		context.startActivity(intent);
		if(activity.getStatus()==0){
			redHotCount -= 1;
		}
	}
}
