/*
 * Lists pushed messages of one type, taken from the "pushMsgType" extra. Types 1 and 2 use a
 * pull-to-refresh XListView fed by paged requests, and type 2 uses its own parameter builder.
 * Types 3 and 4 hide the list and load a fixed web page into a WebView. pageNum and pageSize are
 * shared by onRefresh, onLoadMore and loadPage, and the pageType handed to JpushInfoLoadCallback
 * tells a first load (1), a refresh (2) and a load-more (3) apart. A long press records
 * selectedPosition and asks for confirmation, and onSuccess removes that entry from items.
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.adapter.PushMessageAdapter;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.RequestTask;
import com.jalrivia.dz.entity.JpushInfoEntity;
import com.jalrivia.dz.view.LoadingDialog;
import com.jalrivia.dz.view.XListView;
import com.jalrivia.dz.view.XListViewListener;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

import java.util.ArrayList;

public class JpushInfoListActivity extends BaseActivity implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener,ResultCallback,XListViewListener {
	Context context;
	XListView listView;
	private WebView webView;
	//消息分页加载的消息列表
	ArrayList<JpushInfoEntity> items=null;
	//推送消息类型
	private int msgType=-1;
	//分页加载页标签
	private int pageNum=1;
	//分页加载的单页条数
	private int pageSize=10;
	
	/**
	 * The adapter is given the same items list that positions from the list view are mapped onto.
	 */
	PushMessageAdapter adapter=null;
	
	//当前选择的消息
	int selectedPosition=-1;
	
	LinearLayout rootLayout;
	
	LoadingDialog loadingDialog;
	private ImageButton backButton;
	private TextView titleView;
	
	/**
	 * The page number and size are read at call time and sent as strings. pageType is only
	 * forwarded to the callback so it can handle the reply by kind.
	 */
	private void loadPage(int pageType){
		JpushInfoLoadCallback callback=new JpushInfoLoadCallback(this,pageType);
		if(msgType==2){
			this.putAsynctask(new RequestTask<>(callback,ApiUrls.pushNewChargerListParams(msgType+"", pageNum+"",  pageSize+""),this,false));
		}else{
			this.putAsynctask(new RequestTask<>(callback,ApiUrls.pushListParams(msgType+"", pageNum+"",  pageSize+""),this,false));
		}
	}

	private void initViews() {
		// items must exist before the adapter receives it, because item clicks and deletes index
		// into this list.
		items=new ArrayList<JpushInfoEntity>();
		backButton=(ImageButton)findViewById(R.id.btnBack);
		titleView=(TextView)findViewById(R.id.title);
		listView=(XListView)findViewById(R.id.lv_message_list);
		webView=(WebView)findViewById(R.id.wv_message_contents);
		rootLayout=(LinearLayout)findViewById(R.id.rootLayout);
		listView.setPullLoadEnable(true);
		adapter=new PushMessageAdapter(this);
		adapter.setItems(items);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		// msgType is already set by onCreate. For example, an extra of 3 hides the list, shows the
		// WebView and loads the news page. A missing extra (-1) hits default, so the title is left
		// unchanged and nothing loads.
		switch(msgType){
		case 1:
			titleView.setText("服务提醒");
			
			loadPage(1);
			break;
		case 2:
			titleView.setText("新增充电点");
			loadPage(1);
			break;
		case 3:
			titleView.setText("聚电动态");
			listView.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			initWebView();
			break;
		case 4:
			titleView.setText("系统通知");
			listView.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			initWebView();
			break;
		default:
			break;
		}
		backButton.setOnClickListener(new JpushInfoBackListener(this));
	}
	
	
	//停止刷新和加载并更新刷新时间
	final void refreshListView(){
		// Both indicators are stopped because the same method ends a refresh as well as a
		// load-more.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(CommonUtils.getCurrentDateTime());
	}

	public void initWebView() {
		@SuppressWarnings("deprecation")
		WebSettings ws = webView.getSettings();
		// JavaScript is enabled for the loaded pages, and LOAD_NO_CACHE makes every visit fetch
		// fresh content.
		ws.setJavaScriptEnabled(true);
		ws.setSupportZoom(true);
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		if (webView != null) {
			webView.setWebViewClient(new JpushInfoWebViewClient(this));
		}
		loadWebPage();
	}
	
	//加载网页
	private void loadWebPage(){
		if(webView!=null){
			// A new dialog is created and shown on each call and kept in loadingDialog.
			loadingDialog=new LoadingDialog(this);
			loadingDialog.show();
			// This method is reached only for types 3 and 4, through initWebView.
			switch(msgType){
			case 3:
			webView.loadUrl(ApiClient.mainUrl+"wx/user/news");
			break;
			case 4:
				webView.loadUrl(ApiClient.mainUrl+"wx/user/versions?type=1");	
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void onRefresh() {
		pageNum=1;
		// A refresh restarts at page 1 but raises the page size from 10 to 30, and later
		// load-mores keep that size. For example, after a refresh the next onLoadMore asks for
		// page 2 of 30, which is items 31 to 60.
		pageSize=30;
		loadPage(2);
	}

	@Override
	public void onLoadMore() {
		// The page number is advanced before the request is sent, so the next load continues from
		// here.
		pageNum++;
		loadPage(3);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jpush_info);
		// The type must be known before initViews, which switches on it.
		msgType=getIntent().getIntExtra("pushMsgType", -1);
		context=this;
		initViews();
	}


	@Override
	public void onError(String error) {

	}


	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		switch(msgType){
		case 2:
			Intent intent=new Intent(context,TerminalDetailsActivity.class);
			// The list position is shifted down by one before indexing items, so position 1 maps
			// to items[0]. Only type 2 reacts, opening the charger details for that item's id.
			intent.putExtra("stakeId", items.get(arg2-1).getChid());
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The same one-position shift is applied here. The index is kept until the confirm
		// dialog's listener acts on it.
		selectedPosition=arg2-1;
		JpushInfoItemClickListener itemClickListener=new JpushInfoItemClickListener(this);
		AlertDialogHelper.getInstance().showConfirmDialog(itemClickListener, context, "删除消息?");
		return true;
	}

	@Override
	public void onSuccess(String result) {
		// -1 means no message was long-pressed, so results arriving without a selection change
		// nothing.
		if(selectedPosition!=-1){
			items.remove(selectedPosition);
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
			// The local row is removed first, and then the server reply is passed to the shared
			// response handler.
			ErrorHandler.handleResponseWithCallback(result, context, null, null);
		}
	}
}
