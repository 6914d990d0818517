/*
 * Shows the user's current reservation with a countdown, and lets them cancel it or open its
 * location on a map. initContent creates the timer task and sends a status query handled by
 * SubscribeInfoCallback. startTimer needs subscribeInfos to hold an entry, seeds remainingDuration
 * from the first one, and ticks every second. Tapping the title opens a confirm dialog whose
 * buttons route back to onClick, and confirming sends a cancel request for the first entry to
 * SubscribeInfoCancelCallback. Leaving by the back row or key reopens MainActivity and stops the
 * timer before finishing.
 */
package com.jalrivia.dz.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.a.f_2;
import com.b.a.g.a.d;
import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.util.MapLauncher;
import com.jalrivia.dz.util.RequestTask;
import com.jalrivia.dz.entity.SubscribeInfoEntity;

import java.util.ArrayList;
import java.util.Timer;

public class SubscribeInfoActivity extends SubscribeSuperActivity implements OnClickListener{

	private View rootView;
	ArrayList<SubscribeInfoEntity> subscribeInfos;
	Dialog cancelDialog;
	Timer countdownTimer;
	private View dialogView;
	SubscribeInfoTimerTask countdownTask;
	@d(a=R.id.tv_stop_time)
	TextView timeView;
	@d(a=R.id.tv_stop_name)
	TextView nameView;
	@d(a=R.id.tv_stop_address)
	TextView addressView;
	@d(a=R.id.tv_time_left)
	TextView statusView;
	@d(a=R.id.tv_stop_fee)
	TextView priceView;
	@d(a=R.id.tv_stop_distance)
	TextView distanceView;
	@d(a=R.id.ib_map)
	private ImageButton mapButton;
	@d(a=R.id.ll_stop_detail)
	LinearLayout detailLayout;
	
	boolean subscribed = false;
	
	Handler uiHandler = new SubscribeInfoTimerHandler(this);
	/**
	 * Holds 0 until startTimer copies the first entry's duration into it.
	 */
	long remainingDuration = 0L;
	
	/**
	 * 开始倒计时
	 */
	final void startTimer(){
		// A fresh Timer is made on each call, but countdownTask is created only once in
		// initContent, and a TimerTask can be scheduled only once. So this must run a single time
		// per activity. A null or empty list throws on the next line.
		countdownTimer = new Timer();
		remainingDuration = subscribeInfos.get(0).getDuration();
		// A delay of 0 runs the first tick at once, then every 1000 ms.
		countdownTimer.schedule(countdownTask, 0, 1000);
	}
	
	/**
	 * 查询预约信息
	 */
	private void loadSubscribeStatus(){
		SubscribeInfoCallback callback = new SubscribeInfoCallback(this);
		RequestTask<Void, Void, String> task = new RequestTask<>(callback, ApiUrls.reserveListByStatusParams("1"), this, true);
		// Sent to AsyncTask.THREAD_POOL_EXECUTOR, so it is not queued behind tasks started with
		// execute().
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
	}
	
	/**
	 * Cancels the first entry by its id; when none is loaded it only closes the dialog.
	 */
	private void cancelSubscribe(){
		if(null==subscribeInfos||subscribeInfos.isEmpty()){
			cancelDialog.dismiss();
			return;
		}
		SubscribeInfoCancelCallback callback = new SubscribeInfoCancelCallback(this);
		RequestTask<Void, Void, String> task = new RequestTask<>(callback, ApiUrls.reserveCancelParams(subscribeInfos.get(0).getId()), this, true);
		task.execute();
	}
	
	private void stopTimerAndFinish(){
		// countdownTimer stays null until startTimer runs, so leaving before that skips the cancel
		// and only finishes.
		if(null!=countdownTimer&&null!=countdownTask){
			countdownTask.cancel();
			countdownTimer.cancel();
		}
		finish();
	}
	
	private void showCancelDialog(){
		// A new Dialog is built on every title tap. cancelDialog always refers to the latest one,
		// which is the dialog that confirm_cancel_layout and cancelSubscribe dismiss.
		cancelDialog = new Dialog(this);
		dialogView = View.inflate(this, R.layout.dialog_widget, null);
		RelativeLayout cancleLayout = (RelativeLayout)dialogView.findViewById(R.id.confirm_cancel_layout);
		RelativeLayout affirmLayout = (RelativeLayout)dialogView.findViewById(R.id.confirm_affirm_layout);
		TextView dialogTitle = (TextView)dialogView.findViewById(R.id.dialog_title);
		TextView dialogMessage = (TextView)dialogView.findViewById(R.id.dialog_message);
		TextView affirmTextView = (TextView)dialogView.findViewById(R.id.tv_affirm);
		dialogTitle.setText(getResources().getString(R.string.is_sure_cancel_resision));
		dialogMessage.setText(getResources().getString(R.string.cancel_infomation));
		affirmTextView.setText(getResources().getString(R.string.resign));
		cancleLayout.setOnClickListener(this);
		affirmLayout.setOnClickListener(this);
		// Android requires window features to be requested before content is set, so this line has
		// to stay ahead of setContentView.
		cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
		cancelDialog.setContentView(dialogView);
		cancelDialog.show();
	}
	
	@Override
	protected void initContent() {
		// Created before the status request is sent, so the task exists before any response can
		// arrive.
		countdownTask = new SubscribeInfoTimerTask(this);
		loadSubscribeStatus();
		// The header title acts as the cancel button here, and its click opens the confirm dialog.
		titleView.setOnClickListener(this);
		mapButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		showSubtitle(getResources().getString(R.string.continue_subscribe));
		actionView.setVisibility(View.VISIBLE);
		setIconRes(R.drawable.back);
		showTitle(getResources().getString(R.string.cancel_subscribe));
	}

	@Override
	protected View createContentView() {
		rootView = View.inflate(this, R.layout.subscribe_info, null);
		f_2.a(this, rootView);
		return rootView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ib_map:
			// The map opens only when an entry is loaded, using the first entry's latitude and
			// longitude.
			if(null!=subscribeInfos&&!subscribeInfos.isEmpty()){
				MapLauncher.startMap(this, subscribeInfos.get(0).getLatitude(), subscribeInfos.get(0).getLongitude());
			}
			break;
		case R.id.confirm_cancel_layout:
			cancelDialog.dismiss();
			break;
		case R.id.confirm_affirm_layout:
			cancelSubscribe();
			break;
		case R.id.title:
			showCancelDialog();
			break;
		case R.id.back_layout:
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("isSubscribe", subscribed);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			stopTimerAndFinish();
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
		        stopTimerAndFinish();
		    }
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		b_2.b("SubscribeInfoActivity");
		b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		b_2.a("SubscribeInfoActivity");
		b_2.b(this);
	}

	@Override
	protected void onDestroy() {
		// Timer.cancel drops every scheduled task, so ticking stops however the activity ends, not
		// only on the back paths.
		if(null!=countdownTimer){
			countdownTimer.cancel();
		}
		super.onDestroy();
	}
	
}
