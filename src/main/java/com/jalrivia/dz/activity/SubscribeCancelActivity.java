/*
 * Shows the reservation-cancel screen inside the header frame that SubscribeSuperActivity builds.
 * The parent's onCreate inflates the frame, calls createContentView for this layout, and then
 * calls initContent, which sets up the header and sends one reserve-list request whose response
 * goes to SubscribeCancelCallback. The back row and the hardware back key both reopen MainActivity
 * with the subscribed flag as the "isSubscribe" extra, then finish.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.b.a.f_2;
import com.b.a.g.a.d;
import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.util.RequestTask;
import com.jalrivia.dz.entity.SubscribeInfoEntity;

import java.util.ArrayList;

public class SubscribeCancelActivity extends SubscribeSuperActivity implements OnClickListener{

	private View rootView;
	ArrayList<SubscribeInfoEntity> subscribeInfos;
	
	@d(a=R.id.no_cancel_notice)
	TextView noticeView;
	@d(a=R.id.btn_confirm)
	TextView confirmView;
	@d(a=R.id.btn_cancel)
	TextView cancelView;
	
	private boolean subscribed = false;
	
	/**
	 * 取消订单查询，是否有订单
	 */
	private void loadCancelInfo(){
		SubscribeCancelCallback callback = new SubscribeCancelCallback(this);
		// Runs with execute(), while SubscribeInfoActivity sends its status query on the thread
		// pool executor.
		RequestTask<Void, Void, String> task = new RequestTask<>(callback, ApiUrls.reserveListFirstParams("-1"), this, true);
		task.execute();
	}
	
	@Override
	protected void initContent() {
		
		// Called from the parent's onCreate after the header views are looked up, so actionView,
		// backLayout and titleView are already non-null here.
		actionView.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(this);
		setIconRes(R.drawable.back);
		titleView.setVisibility(View.GONE);
		loadCancelInfo();
		backLayout.setOnClickListener(this);
		showSubtitle("预约取消");
	}

	@Override
	protected View createContentView() {
		rootView = View.inflate(this, R.layout.subscribe_cancel, null);
		f_2.a(this, rootView);
		return rootView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_layout:
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("isSubscribe", subscribed);
			// With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task is reused and
			// gets this intent in onNewIntent, and the screens above it are removed instead of a
			// new copy being stacked.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 if(keyCode ==KeyEvent.KEYCODE_BACK){
			 Intent intent = new Intent(this, MainActivity.class);
			 intent.putExtra("isSubscribe", subscribed);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		        startActivity(intent);
		        finish();
		    }
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		b_2.b("SubscribeCancelActivity");
		b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		b_2.a("SubscribeCancelActivity");
		b_2.b(this);
	}
	
}
