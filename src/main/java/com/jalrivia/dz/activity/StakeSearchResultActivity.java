/*
 * Shows a list of charge entities passed in the launching intent under "datas", with a title from
 * "title", and an empty-text view when the list has no rows. The map button copies the list into
 * both static lists on ChargeInfoEntity and brings MainActivity forward with the "search" extra
 * set to true. The back button only finishes this screen.
 */
package com.jalrivia.dz.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.adapter.ChargeInfoAdapter;
import com.jalrivia.dz.activity.callback.ChargeSelectCallback;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.view.XListView;

import java.util.List;

public class StakeSearchResultActivity extends Activity implements OnClickListener, ChargeSelectCallback {

	/**
	 * Read once from the intent's "datas" extra; initViews and onClick both call size() on it.
	 */
	private List<ChargeInfoEntity> stakeList;
	private Context context;
	// 返回按钮
	private ImageButton backButton;
	// 地图搜索按钮
	private ImageButton mapButton;
	// 標題
	private TextView titleView;
	// 空搜索
	private TextView emptyView;
	// 电桩列表
	private XListView resultListView;
	// 搜索适配器
	private ChargeInfoAdapter resultAdapter;

	/**
	 * The ChargeSelectCallback methods have empty bodies, so this screen takes no action when the
	 * adapter uses them.
	 */
	@Override
	public void onRetryLoad() {
	}

	@Override
	public void onChargeSelected(ChargeInfoEntity entity) {
	}

	@Override
	public void onChargeFailed(String message) {
	}

	@Override
	public void onChargesLoaded(List<ChargeInfoEntity> datas) {
	}

	@Override
	public void onEmpty() {
	}

	private void initViews() {
		String title = (String) getIntent().getSerializableExtra("title");
		stakeList = (List<ChargeInfoEntity>) getIntent().getSerializableExtra("datas");
		mapButton = (ImageButton) findViewById(R.id.search_result_map_search);
		titleView = (TextView) findViewById(R.id.search_result_title);
		backButton = (ImageButton) findViewById(R.id.term_seachback_btn);
		resultListView = (XListView) findViewById(R.id.search_result_list);
		emptyView = (TextView) findViewById(R.id.search_result_empty);
		// Pull-to-refresh and load-more are both off; the list holds only what the intent carried.
		resultListView.setPullRefreshEnable(false);
		resultListView.setPullLoadEnable(false);

		backButton.setOnClickListener(this);
		mapButton.setOnClickListener(this);

		titleView.setText(title);

		resultAdapter = new ChargeInfoAdapter(context, stakeList, this);
		resultListView.setAdapter(resultAdapter);
		// The empty text is shown only for a zero-length list.
		if (stakeList.size() > 0) {
			emptyView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.search_result_map_search:
				// With rows present, both static lists are replaced by this list before
				// MainActivity opens; an empty list only shows a message.
				if (stakeList.size() > 0) {
					ChargeInfoEntity.tempSearchStakeList.clear();
					ChargeInfoEntity.tempSearchStakeList.addAll(stakeList);

					ChargeInfoEntity.commonListResult.clear();
					ChargeInfoEntity.commonListResult.addAll(stakeList);

					Intent intent = new Intent(this, MainActivity.class);
					// 确定区分是从哪个页面传值过来的标记(默认情况为false)
					intent.putExtra("search", true);
					// 添加Flags使得点击详情底部Title回到主界面，连续点击主界面buttom不会多个Activity的实例存在
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					this.startActivity(intent);
				} else {
					ErrorHandler.showMessage("暂无数据", context);
				}
				break;
			case R.id.term_seachback_btn:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		setContentView(R.layout.activity_new_stake_search_result);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause under the same tag string that StakeSearchOperActivity uses.
		b_2.a("activityStakeSearch");
		b_2.b(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		b_2.b("activityStakeSearch");
		b_2.a(this);
	}
}
