/*
 * Shows the user's QQ, Weibo and WeChat binding rows and starts a third-party login for a platform
 * that is not yet bound. On setup, `loadBindStatus` runs a `BindStatusTask`. `bindStatus` stays
 * null until it is filled, and `onClick` treats null as "not loaded". Clicks closer than 800 ms
 * apart are dropped. The activity registers itself with `BaseApplication` in `onCreate` and
 * removes itself in `onDestroy`.
 */
package com.jalrivia.dz.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.app.BaseApplication;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.third.login.ThirdPartyLogin;

/**
 * 绑定第三方帐户
 */
@SuppressLint({"HandlerLeak", "ResourceAsColor"})
public class BindingThirdPartyAccActivity extends Activity implements View.OnClickListener
{
	/**微信布局*/
	private LinearLayout wechatLayout;
	/**微博布局*/
	private LinearLayout weiboLayout ;
	/**腾讯布局*/
	private LinearLayout qqLayout ;
	/** 微信绑定状态 */
	TextView wechatStatus ;
	/** 微博绑定状态 */
	TextView weiboStatus ;
	/** 腾讯绑定状态 */
	TextView qqStatus ;
	
	/** 返回按钮*/
	private ImageButton backButton ;
	/** 页面标题*/
	private TextView titleText ;
	/** 是否绑定数组保存 0:qq 1:sina 2:wechat */
	int [] bindStatus = null ;
	
	/** 操作句柄 */
	Handler  handler = new BindStatusHandler( this ) ;
	
	private void initViews()
	{
		// 布局初始化
		qqLayout = (LinearLayout) this.findViewById(R.id.binding_qq_LinearLayout) ;
		weiboLayout = (LinearLayout) this.findViewById(R.id.binding_sina_LinearLayout) ;
		wechatLayout = (LinearLayout) this.findViewById(R.id.binding_wechat_LinearLayout) ;
		
		// 初始状态
		wechatStatus = (TextView) this.findViewById(R.id.wechat_status_TextView);
		weiboStatus = (TextView) this.findViewById(R.id.weibo_status_TextView);
		qqStatus = (TextView) this.findViewById(R.id.qq_status_TextView);
		
		backButton = (ImageButton) this.findViewById(R.id.backButton);
		titleText = (TextView) this.findViewById(R.id.titleText);
		
		// 监听器设置
		qqLayout.setOnClickListener(this);
		weiboLayout.setOnClickListener(this);
		wechatLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		// 设置标题
		titleText.setText("绑定第三方账号");
		
		// 加载绑定信息
		loadBindStatus() ;
	}
	
	/**
	 * 加载绑定状态
	 */
	final void loadBindStatus()
	{
		// The task is given this activity; until `bindStatus` is set, every row click except back
		// shows the retry toast.
		BindStatusTask bindStatusTask = new BindStatusTask( this ) ;
		bindStatusTask.execute() ;
	}
	
	/** 记录上一次点击时间*/
	private long lastClickTime  = 0 ;

	@Override
	public void onClick(View v)
	{
		// 两次点击间隔不足800毫秒时忽略
		if( ( System.currentTimeMillis() - lastClickTime )  < 800L )
			return  ;
		
		// The timestamp is updated only for accepted clicks. For example, clicks at 0, 500 and 900
		// ms: the second is ignored, and the third passes because 900 − 0 ≥ 800.
		lastClickTime = System.currentTimeMillis() ;
		
		// The back button skips this check, so the user can always leave even when loading failed.
		if( ( null == bindStatus ) && ( v.getId() != R.id.backButton ) )
		{
			// 还没加载绑定状态，提示重试
			CommonUtils.showToast(this, "获取信息失败，请重试");
			// Posts message 5 to `handler` after 2500 ms.
			handler.sendEmptyMessageDelayed( 5 , 2500 ) ;
			return ;
		}
		
		switch (v.getId())
		{
			// Each row starts a `ThirdPartyLogin` only when its status entry is not 1; tapping a
			// row whose entry is 1 does nothing. Index 0 is QQ, 1 is Sina and 2 is WeChat.
			case R.id.binding_qq_LinearLayout :
				// 未绑定
				if( 1 != bindStatus[0] )
				{
					new ThirdPartyLogin(this, handler, 1 , 2  ) ;
				}
				break ;
				
			case R.id.binding_sina_LinearLayout :
				// 未绑定
				if( 1 != bindStatus[1] )
				{
					new ThirdPartyLogin(this, handler, 3 , 2  ) ;
				}
				break ;
				
			case R.id.binding_wechat_LinearLayout :
				// 未绑定
				if( 1 != bindStatus[2] )
				{
					new ThirdPartyLogin(this, handler, 2 , 2  ) ;
				}
				break ;
				
			case R.id.backButton :
				finish() ;
				break ;
				
			default :
				break ;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_third_party_acc);
		
		// 记录Activity到全局控制
		BaseApplication.getInstance().addActivity(this) ;
	
		// Runs after registration with `BaseApplication`, so the status load starts once the
		// activity is tracked.
		initViews() ;
	}
	
	@Override
	protected void onDestroy()
	{
		// 移除Activity
		BaseApplication.getInstance().removeActivity(this) ;
		
		super.onDestroy();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	   com.f.a.b_2.b("activitybinding");
	   com.f.a.b_2.a(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	   com.f.a.b_2.a("activitybinding");
	   com.f.a.b_2.b(this);
	}
	
}
