/*
 * Lists the user's charging records, with paging and deletion by long press. loadRecords fetches
 * the page held in pageIndex through a RequestTask with MyElectricizeRecordCallback, and
 * loadMoreRecords does the same with ElectricizeRecordLoadCallback. onRefresh resets pageIndex to
 * 1, and onLoadMore increments it before fetching. A long press opens a confirmation dialog whose
 * delete button carries the row position toward deleteRecord.
 */
package com.jalrivia.dz.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.a.f_2;
import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.util.RequestTask;
import com.jalrivia.dz.util.SharePopup;
import com.jalrivia.dz.entity.ElectricizeRecordEntity;
import com.jalrivia.dz.view.XListView;
import com.jalrivia.dz.view.XListViewListener;

import java.util.List;
import java.util.Map;

/**
 * 我的充电记录页面
 */
public class MyElectricizeRecordActivity extends CenterSuperActivity implements OnClickListener,OnItemLongClickListener,XListViewListener{
	
	@com.b.a.g.a.d(a=R.id.record_listview)
	XListView recordList;
	@com.b.a.g.a.d(a=R.id.empty_footer)
	LinearLayout footerLayout;
	
	/**
	 * Replaced on every request, so it always refers to the callback of the most recent one.
	 */
	private ResultCallback  responseListener;
	
	private View rootView2;
	List<ElectricizeRecordEntity> records;  //充电记录列表
	ElectricizeRecordAdapter adapter;
	Dialog deleteDialog;  //删除充电记录对话框
	private View dialogView;
	SharePopup recordCache;
	private Context context;
	/**
	 * One-based page number, sent as text together with pageSize; after two load-more pulls it is
	 * 3.
	 */
	int pageIndex = 1;
	private String pageSize="10";
	private boolean loadingMore = false;
	
	protected Handler handler = new MyElectricizeRecordHandler(this);
	
	/**
	 * Sends whatever pageIndex holds; initViews calls it at 1, and onRefresh resets the index to 1
	 * first.
	 */
	final void loadRecords(){
	 responseListener = new MyElectricizeRecordCallback(this);		
		
		Map<String, Object> params = ApiUrls.recordListParams(pageIndex+"", pageSize);
		RequestTask<Void, Void, String> task = new RequestTask<>(responseListener,params,this,true);
		task.execute();	
	}
	
	/**
	 * 加载更多充电记录
	 */
	private void loadMoreRecords(){
		responseListener = new ElectricizeRecordLoadCallback(this);
		Map<String, Object> params = ApiUrls.recordListParams(pageIndex+"", pageSize);
		RequestTask<Void, Void, String> task = new RequestTask<>(responseListener,params,this,true);
		task.execute();
	}
	
	@Override
	protected void initViews() {
		// context has to be set before SharePopup is built, and recordCache has to exist before
		// onPause calls dismissAll on it.
		context = this;
		recordCache = new SharePopup(context);
		setTitle("充电记录");
		loadRecords(); //加载充电记录
	}
	
	/**
	 * position indexes records directly; the view argument is not used here.
	 */
	protected void deleteRecord(int position,View view) {
	responseListener = new ElectricizeDelayedRefreshCallback(this,position);		
		
		// An out-of-range position is caught, so no delete request is sent and nothing is
		// reported.
		try {
			Map<String, Object> params = ApiUrls.recordDeleteParams(records.get(position).id+"");
			RequestTask<Void, Void, String> task = new RequestTask<>(responseListener,params,this,true);
			task.execute();
		} catch (IndexOutOfBoundsException e) {
		}
		
	}
	
	@Override
	public View createContentView() {
		rootView2 = View.inflate(this, R.layout.activity_my_electricize_record, null);
		f_2.a(this,rootView2);
		// Both pulls are enabled and are routed to onRefresh and onLoadMore through this activity
		// as listener.
		recordList.setPullLoadEnable(true);
		recordList.setPullRefreshEnable(true);
		recordList.setXListViewListener(this);
		recordList.setOnItemLongClickListener(this);	
		return rootView2;
	}
	
	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadRecords();
	}
	
	@Override
	public void onLoadMore() {
		// Incremented before the request, so the first load-more asks for page 2.
		pageIndex++;
		Log.d("MyElectricizeRecordActivity", "加载更多1");
		loadMoreRecords();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			// deleteDialog always holds the dialog built by the latest long press, which is where
			// this cancel listener is attached.
			deleteDialog.dismiss();
			break;
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		//长按弹出删除记录对话框
		deleteDialog=new Dialog(this);
		dialogView=View.inflate(this, R.layout.layout_charge_detail_delete, null);
		TextView colonText = (TextView) dialogView.findViewById(R.id.prompt);
		colonText.setText("确定删除此记录？");
		RelativeLayout cancelLayout  = (RelativeLayout) dialogView.findViewById(R.id.cancel);
		RelativeLayout sureLayout = (RelativeLayout) dialogView.findViewById(R.id.delete);
		cancelLayout.setOnClickListener(this);
		sureLayout.setOnClickListener(new ElectricizePopupClickListener(this, position, view));
		deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		deleteDialog.setContentView(dialogView);
		deleteDialog.show();
		// Returns false, so the long press is reported as not consumed.
		return false;
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		b_2.b("MyElectricizeRecordActivity");
		b_2.a(this);
		// Closes any popups opened through recordCache when the screen is left.
		recordCache.dismissAll();
	}
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		b_2.a("MyElectricizeRecordActivity");
		b_2.b(this);
	}
	
}
