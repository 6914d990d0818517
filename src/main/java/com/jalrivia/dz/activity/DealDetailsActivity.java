/*
 * Shows the user's order list in a pull-to-refresh `XListView` backed by `DealDetailsAdapter`.
 * Each load runs a `DealDetailsLoadTask` with an action type: 1 from `initViews` for the first
 * page, 2 from `onRefresh`, and 3 from `onLoadMore`. `page` is adjusted before each task starts.
 * `onLoadFinished` stops both list indicators and stamps the refresh time. The back button and the
 * back key close the screen, and the activity registers with `BaseApplication` for its lifetime.
 */
package com.jalrivia.dz.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.adapter.DealDetailsAdapter;
import com.jalrivia.dz.app.BaseApplication;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.entity.DealDetailsEntity;
import com.jalrivia.dz.view.XListView;
import com.jalrivia.dz.view.XListViewListener;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class DealDetailsActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, 
										RadioGroup.OnCheckedChangeListener,XListViewListener
{
	/** 订单列表*/
	XListView listView ;
	/** 适配器 */
	DealDetailsAdapter adapter = null ;
	/** 订单列表 */ 
	ArrayList<DealDetailsEntity> dealList  = null ;
	/**额外的订单列表*/
	ArrayList<DealDetailsEntity> extraDealList  = null ;
	
	
	private RadioGroup tabGroup ;
	private ImageButton backButton ;
	private TextView titleText ;
	LinearLayout emptyLayout;

	/**
	 * `page` is 1-based: refresh resets it to 1, and load-more increments it before the task
	 * starts.
	 */
	int page = 1 ;
	int pageSize = 10 ;
	
	/** 加载订单数据*/
	private void loadDeals( int actionType )
	{
		DealDetailsLoadTask dealLoadTask = new DealDetailsLoadTask( this , actionType ) ;
		dealLoadTask.execute() ;
	}
	
	
	private void initViews()
	{
		// Both lists are created before `setDeals` hands `dealList` to the adapter.
		dealList = new ArrayList<DealDetailsEntity>() ;
		extraDealList = new ArrayList<DealDetailsEntity>() ;

		backButton = ( ImageButton) this.findViewById(R.id.backButton) ;
		tabGroup = ( RadioGroup) this.findViewById(R.id.deal_tabs_RadioGroup) ;
		listView = ( XListView) this.findViewById(R.id.xlistviewid_deal_details) ;
		titleText = (TextView) this.findViewById(R.id.titleText) ;
		emptyLayout = (LinearLayout) findViewById(R.id.empty_details_LinearLayout) ;

		
		titleText.setText( "我的订单" ) ;
		backButton.setOnClickListener(this);
		tabGroup.setOnCheckedChangeListener(this);
		
		// Enabling pull-load lets the list call `onLoadMore` when the user pulls at the bottom.
		listView.setPullLoadEnable(true); 
		adapter = new DealDetailsAdapter(this) ;
		adapter.setDeals(dealList ) ;
		listView.setAdapter( adapter ) ;
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this) ;
		listView.setDividerHeight( 1 );
		// 加载首页
		loadDeals( 1 ); 
		
	}
	
	/**
	 * 完成加载数据
	 */
	final void onLoadFinished()
	{
		// Both indicators are stopped whichever kind of load finished, then the current time is
		// shown as the last refresh.
		listView.stopRefresh();
		listView.stopLoadMore();
		String hintTime  = CommonUtils.getCurrentDateTime(  ) ;
		listView.setRefreshTime( hintTime );
	}
	
	@Override
	public void onRefresh()  
	{
		// For example, after two load-mores `page` is 3; a refresh sets it back to 1 before the
		// task runs.
		page = 1 ;
		loadDeals( 2 );
	}

	@Override
	public void onLoadMore()
	{
		// For example, `page` 1 becomes 2 before the action-3 task is started.
		++page;
		loadDeals( 3 );
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,  long id)
	{
	}

	@Override
	public void onCheckedChanged( RadioGroup group, int checkedId) 
	{
		switch ( checkedId ) 
		{
		}
	}
	/**
	 * Only the back button registers this listener, so any click here closes the screen.
	 */
	@Override
	public void onClick(View v) 
	{
		// 关闭
		finish();
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView( R.layout.activity_deal_details );
	
		// 记录Activity到全局控制
		BaseApplication.getInstance().addActivity(this) ;
		
		//初始化视图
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
	   com.f.a.b_2.b("activitydealDetails");
	   com.f.a.b_2.a(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	   com.f.a.b_2.a("activitydealDetails");
	   com.f.a.b_2.b(this);
	}
	
	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		boolean returnFlag = false;
		
		// The first back press finishes the activity and is consumed; key repeats and other keys
		// go to `super`.
		if( keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 )
			{
			    // 关闭Activity
			    this.finish() ; 
				returnFlag = true;
			} else
			{
				returnFlag = super.onKeyDown( keyCode, event );
			}
		return returnFlag;
	}
	
	
}
