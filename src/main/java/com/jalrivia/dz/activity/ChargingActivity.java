/*
 * Hosts the charging screen by placing a `ChargingFragment` in the activity container. The
 * fragment gets the page type and mode from the intent. Its record id comes from the pushed
 * message when one with an id is present, and otherwise from the logged-in user's `electricizeId`.
 * The back key is handed to the fragment, and page state is never saved.
 */
package com.jalrivia.dz.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.jalrivia.dz.R;
import com.jalrivia.dz.app.BaseApplication;
import com.jalrivia.dz.entity.JpushInfoEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.fragment.ChargingFragment;

/**
 * 充电界面承载Activity
 */
public class ChargingActivity extends android.support.v4.app.FragmentActivity
{
	private JpushInfoEntity pushInfo;
	/**页面启动类型*/
	private int pageType = 1;
	/**加载Fragment*/
	private android.support.v4.app.FragmentTransaction transaction;
	/**主页面的Fragment*/
	private ChargingFragment chargingFragment;
	/**记录启动类型*/
	private String pageMode;
	
	/** 初始化充电页面的Fragment*/
	private void initFragment() 
	{
		// When the extra is missing this yields 2, so the field's initial value of 1 is always
		// overwritten.
		pageType = getIntent().getIntExtra("accessPageType",2);
		pageMode = getIntent().getStringExtra("mode");
		Bundle bundles = getIntent().getExtras();
		if(bundles != null){
			pushInfo = (JpushInfoEntity) bundles.get("jpushInfoEntity");
		}
		
		transaction = getSupportFragmentManager().beginTransaction();
		chargingFragment = new ChargingFragment(pageType,pageMode);
		if(pushInfo != null && pushInfo.getId() != null){
			// The push id is parsed as an int; a non-numeric id throws `NumberFormatException`
			// here.
			chargingFragment.setRecordId(Integer.parseInt(pushInfo.getId()));
			chargingFragment.setPushInfo(pushInfo);
		}else{
			chargingFragment.setRecordId(UserInfoEntity.getInstance().getElectricizeId());
		}
		// `commitAllowingStateLoss` lets the commit go through even if the activity state has
		// already been saved.
		transaction.replace(R.id.charging_activity_container, chargingFragment).commitAllowingStateLoss();
	}
	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_charging );
		//记录Activity到全局控制
		BaseApplication.getInstance().addActivity( this );
		initFragment();
	}

	@Override
	protected void onDestroy()
	{	
		//移除Activity
		BaseApplication.getInstance().removeActivity( this );
		super.onDestroy();
	}
	
	/**
	 * `super` is not called, so nothing is written to `outState`; a recreated activity builds a
	 * fresh fragment in `initFragment`.
	 */
	@Override
	protected void onSaveInstanceState( Bundle outState )
	{
		// 不保存页面状态
	}
	
	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		boolean returnFlag = false;
		//捕获屏幕返回
		if( keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 )
		{
			// Only the first back press (repeat count 0) is handed to `backToMain` and consumed;
			// held-key repeats and other keys go to `super`.
			chargingFragment.backToMain();
			returnFlag = true;
		}else
		{
			returnFlag = super.onKeyDown( keyCode, event );
		}
		return returnFlag;
	}
	

	@Override
	protected void onPause()
	{	  
		super.onPause();
	   com.f.a.b_2.b("activitychargin");
	   com.f.a.b_2.a(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	   com.f.a.b_2.a("activitychargin");
	   com.f.a.b_2.b(this);
	}
}
