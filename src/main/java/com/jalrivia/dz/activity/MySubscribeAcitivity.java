/*
 * Reservation list screen with pull-to-refresh, paging and delete on long press. Each request is a
 * RequestTask built from ApiUrls parameters. Before each request starts, the callback field is
 * replaced with a load, load-more or delete callback, so the field always holds the latest
 * request's callback. Refresh resets currentPage to the first page, and load-more raises it before
 * requesting. A long press opens a confirm dialog whose OK button carries the item position, and
 * cancelSubscribe sends the delete for that position's entry in subscribeList.
 */
package com.jalrivia.dz.activity;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.a.f_2;
import com.b.a.g.a.d;
import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.util.RequestTask;
import com.jalrivia.dz.entity.SubscribeInfoEntity;
import com.jalrivia.dz.view.XListView;
import com.jalrivia.dz.view.XListViewListener;

import java.util.ArrayList;

/**
 * 我的预约界面
 *
 */
public class MySubscribeAcitivity extends CenterSuperActivity implements
		OnClickListener, AdapterView.OnItemLongClickListener,XListViewListener {
	private View rootView3;
	@d(a = R.id.my_subscribe_list)
	XListView listView;
	@d(a = R.id.content_error_layout)
	LinearLayout contentLayout;
	
	SubscribeAdapter adapter;
	// 数据源记录列表集合
	ArrayList<SubscribeInfoEntity> subscribeList;

	private ResultCallback callback;
	Dialog deleteDialog;
	private View dialogView;

	/**
	 * Requests the page in currentPage with the load callback; initViews calls it directly, and
	 * onRefresh calls it after resetting to page 1.
	 */
	final void loadData() {
		callback  = new SubscribeLoadCallback(MySubscribeAcitivity.this);

		// "-1" is passed as the first list parameter on every request, the page number goes as a
		// string, and pageSize asks for 10 entries.
		new RequestTask<>(callback, ApiUrls.reserveListParams("-1",
				String.valueOf(currentPage), pageSize), MySubscribeAcitivity.this,true).execute();
	}

	private final int firstPage = 1;
	/**
	 * Pages start at 1; onLoadMore raises the number before loading, so the first load-more asks
	 * for page 2.
	 */
	int currentPage = firstPage;
	private String pageSize = "10";

	private boolean loading = false;
	
	/**
	 * Same request as loadData; only the callback that receives the result differs.
	 */
	private void loadNextPage() {
		callback  = new SubscribeLoadMoreCallback(MySubscribeAcitivity.this);

		new RequestTask<>(callback, ApiUrls.reserveListParams("-1",
				String.valueOf(currentPage), pageSize), MySubscribeAcitivity.this,true).execute();
	}

	@Override
	public void initViews() {
		loadData();
		setTitle("我的预约");
	}

	public MySubscribeAcitivity() {
		super();
	}

	/**
	 * position must be a valid index into subscribeList, since the entry's id is read from it for
	 * the delete request.
	 */
	public void cancelSubscribe(int position, View v) {
		callback  = new SubscribeDeleteCallback(MySubscribeAcitivity.this, position);

		new RequestTask<>(callback, ApiUrls.reserveDeleteParams(subscribeList.get(position)
				.getId()), MySubscribeAcitivity.this,true).execute();
	}

	@Override
	public View createContentView() {
		rootView3 = View.inflate(MySubscribeAcitivity.this,
				R.layout.subscribe_acitivity_layout, null);
		f_2.a(this, rootView3);
		// Both pull directions report to this activity through onRefresh and onLoadMore.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemLongClickListener(this);
		return rootView3;
	}

	@Override
	public void onRefresh() {
		currentPage = firstPage;
		loadData();
	}

	@Override
	public void onLoadMore() {
		currentPage++;
		loadNextPage();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the dialog's cancel button is routed here, and it just closes the dialog.
		case R.id.cancle_order_btn:
			deleteDialog.dismiss();
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View itemView, int index,
			long id) {
		final int position = index;
		// A new dialog and view are built on every long press, and deleteDialog keeps the latest
		// one, so the cancel button closes that one.
		deleteDialog = new Dialog(MySubscribeAcitivity.this);
		dialogView = View.inflate(MySubscribeAcitivity.this,
				R.layout.show_cancle_order_dialog, null);
		TextView txtInform = (TextView) dialogView.findViewById(R.id.inform_display);
		txtInform.setText("确定删除此记录？");
		RelativeLayout canle_order_btn = (RelativeLayout) dialogView
				.findViewById(R.id.cancle_order_btn);
		RelativeLayout ok_order_btn = (RelativeLayout) dialogView
				.findViewById(R.id.ok_order_btn);
		canle_order_btn.setOnClickListener(this);
		ok_order_btn
				.setOnClickListener(new SubscribePopupClickListener(MySubscribeAcitivity.this, position, itemView));
		deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		deleteDialog.setContentView(dialogView);
		deleteDialog.show();
		// Returning false reports the long click as not consumed.
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		b_2.b("MySubscribeAcitivity");
		b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		b_2.a("MySubscribeAcitivity");
		b_2.b(this);
	}

	Handler handler = new SubscribeHandler(this);
	
}
