/*
 * Shows the user's favourite chargers in an XListView with pull-to-refresh, load-more and removal
 * by long press. onCreate stores the activity in the static appContext, builds the list and
 * adapter in initViews, and then loads the first page. Every request is a RequestTask handed to
 * putAsynctask, and onDestroy calls clearAsyncTask. The page requests share pageIndex, which
 * onRefresh resets to 1 and onLoadMore increments before fetching.
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.adapter.ChargeDetailAdapter;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.util.RequestTask;
import com.jalrivia.dz.entity.ChargeDetailEntity;
import com.jalrivia.dz.view.XListView;
import com.jalrivia.dz.view.XListViewListener;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyFavsActivity extends BaseActivity implements OnClickListener,OnItemLongClickListener,XListViewListener{

	/**
	 * Static; assigned in onCreate and used as the context for the adapter, the requests and the
	 * confirm dialog. onDestroy clears it only when it still points at this instance, so a newer
	 * instance's value survives.
	 */
	public static Context appContext;
	
	private ImageButton backButton;  // 返回按钮
	
	XListView listView;
	ChargeDetailAdapter adapter;
	/**
	 * Index into items; set by onItemLongClick and read by deleteRecord.
	 */
	int selectedPosition;

	LinearLayout emptyLayout;
	/**
	 * The adapter is built on this same list object, and initViews clears it before attaching the
	 * adapter.
	 */
	List<ChargeDetailEntity> items=new ArrayList<ChargeDetailEntity>();
	
	int pageIndex = 1;
	private String pageSize = "10";
	
	private void loadNextPage(){
		FavsLoadMoreCallback  responseListener = new FavsLoadMoreCallback(this);
		
		Map<String, Object> params = ApiUrls.favoriteChargersParams(pageIndex+"", pageSize);
		RequestTask<Void, Void, String> task=new RequestTask<>(responseListener,params,appContext,false);
		this.putAsynctask(task);
	}
	
	
	
	public void initViews(){
		backButton = (ImageButton) findViewById(R.id.favs_back);
		listView=(XListView) findViewById(R.id.listview);
		emptyLayout=(LinearLayout) findViewById(R.id.empty_favs);
		listView.setOnItemLongClickListener(this);
		// ListView.setDividerHeight takes pixels, so the gap is 20 px on every screen density.
		listView.setDividerHeight(20);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		
		this.items.clear(); 
		adapter=new ChargeDetailAdapter(appContext, this.items);
		listView.setAdapter(adapter);
		
		backButton.setOnClickListener(this);
	}
	
	public void loadData(){		
		loadFirstPage();		
	}
	
	/**
	 * 读取第一页
	 */
	public void loadFirstPage(){
		FavsRefreshCallback responseListener =new FavsRefreshCallback(this);
		
		// Uses the current pageIndex, which is 1 at creation and after onRefresh.
		Map<String, Object> params = ApiUrls.favoriteChargersParams(pageIndex+"", pageSize);
		
		RequestTask<Void, Void, String> task=new RequestTask<>(responseListener,params,appContext,false);
		this.putAsynctask(task);
	}
	
	
	/**
	 * 删除操作 
	 */
	public void deleteRecord(){
		FavRemoveCallback responseListener = new FavRemoveCallback(this);
		
		// Reads the entry chosen by the last long press; its id is the only request parameter.
		ChargeDetailEntity entity=items.get(selectedPosition);
		Map<String, Object> params = ApiUrls.favoriteAddParams(entity.getId()+"");
		RequestTask<Void, Void, String> task=new RequestTask<>(responseListener,params,appContext,true);
		this.putAsynctask(task);	
	}

	@Override
	public void onRefresh() {
		pageIndex=1;
		loadFirstPage();		
	}

	@Override
	public void onLoadMore() {
		// Incremented before loadNextPage, so the first load-more requests page 2.
		pageIndex++;
		loadNextPage();		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.favs_back:
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_favs);
		// Set before initViews and loadData, because both build objects with appContext.
		appContext=this;
		this.initViews();
		this.loadData();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.clearAsyncTask();
		if (appContext == this) {
			appContext = null;
		}
	}
	
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// List positions run one ahead of items indices here, so a long press at position 1
		// selects items[0].
		selectedPosition=position-1;
		
		FavsAlertDismissListener onDismiss = new FavsAlertDismissListener(this);
		
		// Only shows the confirmation; selectedPosition keeps the target for when deleteRecord
		// runs.
		AlertDialogHelper.getInstance().showConfirm(onDismiss,appContext,"确定是否删除？");
		return false;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		b_2.b("MyFavsActivity");
		b_2.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		b_2.a("MyFavsActivity");
		b_2.b(this);
	}
	
	
}
