/*
 * Shows the message-center list of push message categories. On create it binds the layout,
 * attaches a JpushInfoAdapter to the list and queues a request for unread push info, whose reply
 * goes to JpushInfoCallback. onItemClick, the list-click handler, opens JpushInfoListActivity for
 * the tapped entry's message type and marks that entry read on screen. onStart registers a
 * receiver for a custom action the first time, and broadcasts that same action on later starts.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.adapter.JpushInfoAdapter;
import com.jalrivia.dz.app.BaseApplication;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.util.RequestTask;

//消息中心
public class JpushInfoCenterActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	PushReceiver pushReceiver;
	JpushInfoAdapter adapter=null;
	LinearLayout rootLayout;
	private ListView messageList;
	private Handler handler=new JpushInfoHandler(this);
	private ImageButton backButton;
	private TextView titleView;
	private void initViews() {
		rootLayout=(LinearLayout)findViewById(R.id.rootLayout);
		backButton=(ImageButton)findViewById(R.id.btnBack);
		titleView=(TextView)findViewById(R.id.title);
		messageList=(ListView)findViewById(R.id.lv_message_center);
		titleView.setText("消息中心");
		adapter=new JpushInfoAdapter(this);
		messageList.setAdapter(adapter);
		backButton.setOnClickListener(new JpushCloseClickListener(this));
		loadMessages();

	}
    //加载消息
	final void loadMessages(){
		JpushInfoCallback callback=new JpushInfoCallback(this);
		// The request runs through the base activity's task queue, not here. Its result arrives
		// through JpushInfoCallback, which holds a reference to this activity.
		this.putAsynctask(new RequestTask<>(callback,ApiUrls.pushNoReadParams(),this,true));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jpush_info_list);
		BaseApplication.getInstance().addActivity(this);
		initViews();
	}
	@Override
	protected void onDestroy() {
		BaseApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}


	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Any caller that started this screen for a result gets RESULT_OK once a message category
		// has been opened.
		setResult(RESULT_OK);
		Intent intent=new Intent(this,JpushInfoListActivity.class);
		// arg2 indexes the adapter directly. The category's message type is passed as
		// "pushMsgType", which JpushInfoListActivity reads in its onCreate.
		intent.putExtra("pushMsgType", adapter.getInfo(arg2).getMsgType());
		startActivity(intent);
		// Status 1 is set on the adapter's entry after the next screen is started, and
		// notifyDataSetChanged redraws the row with the new status.
		adapter.getInfo(arg2).setStatus(1);
		adapter.notifyDataSetChanged();
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		// These calls mirror the pair in onResume and use the same "activityjpush" tag.
		b_2.b("activityjpush");
		b_2.a(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		b_2.a("activityjpush");
		b_2.b(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The receiver field survives stop and start, so registration happens only once per
		// instance. Later starts send the action instead, which the receiver already registered
		// here picks up.
		if(pushReceiver==null){
			pushReceiver=new PushReceiver(this);
			IntentFilter filters = new IntentFilter();
			filters.addAction("com.jalrivia.dz.push.my.ui.reg");
			registerReceiver(pushReceiver,filters);
		}else{
			//已注册时发送该广播
			Intent intentClose=new Intent();
			intentClose.setAction("com.jalrivia.dz.push.my.ui.reg");
			sendBroadcast(intentClose);
		}
	}
}
