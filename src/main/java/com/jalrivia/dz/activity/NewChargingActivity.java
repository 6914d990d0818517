/*
 * Shows a list of charge-point details for a message. onCreate reads the ids, the type and an
 * optional Informs message from the intent, then builds the presenter and adapter. initView
 * requests the details, and the results come back through the ChargeDetailCallback methods. On
 * destroy, an unread message (status 0) triggers a broadcast carrying its id.
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.adapter.ChargeDetailAdapter;
import com.jalrivia.dz.activity.callback.ChargeDetailCallback;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.entity.ChargeDetailEntity;
import com.jalrivia.dz.entity.MessageEntity.Informs;
import com.jalrivia.dz.presenter.UserApi;
import com.jalrivia.dz.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewChargingActivity extends BaseActivity implements
		View.OnClickListener, ChargeDetailCallback {
	private Context context;
	private UserApi presenter;
	private String ids, type;
	/**
	 * Stays 0 when the intent carries no informs extra, and is then sent to the fetch as "0".
	 */
	private int informsId;
	private ImageButton backButton;
	private TextView titleText;
	private XListView listView;
	/**
	 * The adapter is built on this same list, so updates must change it in place rather than
	 * assign a new list.
	 */
	private List<ChargeDetailEntity> chargeDetails = new ArrayList<ChargeDetailEntity>();
	private ChargeDetailAdapter adapter;
	private Informs informs;

	/**
	 * 初始化页面的方法，用于初始化控件以及控件的相关事件 监听器
	 */
	private void initView() {
		backButton = (ImageButton) findViewById(R.id.msg_back_button);
		titleText = (TextView) findViewById(2131493065);
		listView = (XListView) findViewById(R.id.charge_detail_listview);
		listView.setAdapter(adapter);
		// Pull-to-refresh and load-more are both off, so the single fetch below is the only load.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		backButton.setOnClickListener(this);
		titleText.setText("新增充电点 ");
		presenter.fetchChargeDetails(this, context, informsId + "", ids, type);
	}

	@Override
	public void onDetailFailed(String message) {
		ErrorHandler.handleResponse(message, context, null);
	}

	@Override
	public void onDetailLoaded(List<ChargeDetailEntity> list) {
		// Replaces the whole content with the new result, so a repeated callback does not append
		// duplicates.
		chargeDetails.clear();
		chargeDetails.addAll(list);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msg_back_button:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * 创建该类时调用的方法，做一些初始化操作。
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = NewChargingActivity.this;
		setContentView(R.layout.activity_newcharging);

		ids = getIntent().getStringExtra("ids");
		type = getIntent().getStringExtra("type");
		Serializable invs = getIntent().getSerializableExtra("informs");
		if (invs != null) {
			informs = (Informs) invs;
			informsId = informs.getId();
		}
		// presenter and adapter must exist before initView runs, because initView attaches the
		// adapter and starts the fetch.
		presenter = new UserApi();
		adapter = new ChargeDetailAdapter(context, chargeDetails);
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (informs != null && informs.getStatus() == 0) {
			Intent i = new Intent("com.jalrivia.dz.fragment.FragmentMessage.updateRedHot");
			i.putExtra("id", informsId);
			context.sendBroadcast(i);
		}
	}
}
