/*
 * Shows the user's energy balance screen. onCreate sets the layout, registers the activity with
 * BaseApplication, builds the MyEnergyLoader and then runs initViews. initViews wires the clicks,
 * applies the OemSetting visibility flags and starts the first energy load. Results arrive in
 * onEnergyLoaded, and the same load is repeated after a successful recharge (request code 0) and
 * whenever a new intent reaches this instance.
 */
package com.jalrivia.dz.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.b.a.f_2;
import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.EnergyCallback;
import com.jalrivia.dz.app.BaseApplication;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.entity.MyEnergyEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.presenter.MyEnergyLoader;
import com.jalrivia.dz.config2.OemSetting;

/**
 * 我的账户管理页面  
 */
@SuppressLint("ValidFragment")
public class MyAccountManageActivity extends BaseActivity implements OnClickListener, EnergyCallback{
	
	@com.b.a.g.a.d(a = R.id.text)
	private TextView titleText;  // 标题
	
	@com.b.a.g.a.d(a = R.id.recharge)
	private Button chargeButton;  //充值
	@com.b.a.g.a.d(a = R.id.energy_head)
	private ImageView headerImage;  //头像
	/**
	 * initViews reassigns this to the R.id.question view before any load starts, so onEnergyLoaded
	 * writes the question there.
	 */
	@com.b.a.g.a.d(a = R.id.manage_desc)
	private TextView questionText;
	/**
	 * Likewise reassigned in initViews, to the R.id.answer view.
	 */
	@com.b.a.g.a.d(a = R.id.manage_desc)
	private TextView answerText;
	@com.b.a.g.a.d(a = R.id.ammeter)
	private TextView energyText;  //能量块
	@com.b.a.g.a.d(a = R.id.manage_detail)
	private LinearLayout dealDetailsLayout;  //查看交易明细
	@com.b.a.g.a.d(a = R.id.manage_recomm)
	private LinearLayout recommendLayout;  //推荐有奖
	@com.b.a.g.a.d(a = R.id.manage_upload)
	private LinearLayout uploadLayout;  //上传电桩有奖
	/**
	 * Not annotated; it gets its value only from findViewById in initViews.
	 */
	private ImageButton backButton;  //返回
	/**
	 * Shares the manage_desc id, so its clicks reach the manage_desc case in onClick, which opens
	 * the reward description.
	 */
	@com.b.a.g.a.d(a = R.id.manage_desc)
	private TextView rewardLabel; // 奖励说明
	
	
	/**
	 * Created in onCreate before initViews runs, because initViews calls loadMyEnergy on it
	 * straight away.
	 */
	private MyEnergyLoader energyPresenter;
	
	
	
	/**
	 * Must run after setContentView, since it looks views up by id and attaches listeners to them.
	 */
	private void initViews() {
		titleText = (TextView) findViewById(R.id.text);
		backButton = (ImageButton) findViewById(R.id.back);
		
		questionText = (TextView) findViewById(R.id.question);
		answerText = (TextView) findViewById(R.id.answer);
		
		chargeButton.setOnClickListener(this);
		dealDetailsLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		headerImage.setOnClickListener(this);
		
		titleText.setText("我的能量块");
		//获取能量数据
		energyPresenter.loadMyEnergy(this);
		
		recommendLayout.setOnClickListener(this);
		uploadLayout.setOnClickListener(this);
		rewardLabel.setOnClickListener(this);
		
		// 根据OemSetting类里的参数，来决定是否隐藏某控件
		if(OemSetting.getInstance().getHideRecommendedPrize() == 1){
			recommendLayout.setVisibility(View.GONE);
		}
		if(OemSetting.getInstance().getHideDiscoverStake() == 1){
			uploadLayout.setVisibility(View.GONE);
		}
		
		// energyText is set here and again in onEnergyLoaded, from UserInfoEntity.
		energyText.setText(UserInfoEntity.getInstance().getEnergy());
	}



	@Override
	public void onEnergyLoaded(MyEnergyEntity entity) {
		questionText.setText(entity.getQuestion());
		answerText.setText(entity.getAnswer());
		energyText.setText(UserInfoEntity.getInstance().getEnergy());
	}	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 matches the one used to start AlipayChargeActivity in onClick; a result
		// other than RESULT_OK leaves the screen unchanged.
		if(resultCode == RESULT_OK && requestCode == 0 ){
			//充值成功或者部分支付成功：需要刷新一下
			energyPresenter.loadMyEnergy(this);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.recharge:
			//充值
			if(!CommonUtils.isFastClick()){
				Intent chargeIntent = new Intent(this, AlipayChargeActivity.class);
				chargeIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				// Started for a result with code 0 so that onActivityResult can reload the balance
				// after payment.
				startActivityForResult(chargeIntent, 0);
				
			}
			break;
		case R.id.manage_detail:
			if(!CommonUtils.isFastClick()){
				Intent detailIntent = new Intent(this, DealDetailsActivity.class);
				detailIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(detailIntent);
				
			}
			break;
		case R.id.manage_recomm:
			Intent intent2=new Intent(this,RecommendedPrizeActivity.class);
			intent2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent2);
			break;
		case R.id.manage_upload:
			Intent uploadIntent = new Intent(this, UploadElectricActivity.class);
			uploadIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(uploadIntent);
			break;
		case R.id.manage_desc:
			Intent intent = new Intent(this, WeOrDirectionActivity.class);
			intent.putExtra("operType", 7);
			intent.putExtra("title", "奖励说明");
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
			
			break;
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_account_manage);
		
		// Paired with removeActivity in onDestroy, so each instance is added once and removed
		// once.
		BaseApplication.getInstance().addActivity(this);
		
		// Must exist before initViews, which issues the first loadMyEnergy call.
		energyPresenter = new MyEnergyLoader(this);
		f_2.a(this);
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		BaseApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event (repeat count 0) finishes the screen and is consumed; held-key
		// repeats and all other keys go to the default handling.
		boolean flag=false;
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			finish();
			flag=true;
		}else{
			flag= super.onKeyDown(keyCode, event);
		}
		return  flag;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// Reloads energy each time a new intent reaches this running instance; the intent itself
		// is not read.
		energyPresenter.loadMyEnergy(this);
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Uses the same "activityMyAccount" key as the matching calls in onResume.
		b_2.b("activityMyAccount");
		b_2.a(this);
	}



	@Override
	protected void onResume() {
		super.onResume();
		b_2.a("activityMyAccount");
		b_2.b(this);
	}

}
