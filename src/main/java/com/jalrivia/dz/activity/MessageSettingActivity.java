/*
 * Shows a message-settings menu. The remind row opens MessageRemindActivity, the option row queues
 * a request when the user is logged in and shows the login dialog otherwise, and the back button
 * finishes the screen.
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.util.RequestTask;
import com.jalrivia.dz.entity.UserInfoEntity;


public class MessageSettingActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageButton backButton;
	private TextView titleText;
	private LinearLayout remindItem,optionItem;
	Context context;
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_remind:
			startActivity(new Intent(context,
					MessageRemindActivity.class));
			break;

	
		case R.id.back_button:
			finish();
			break;
		case R.id.layout_option:
				// Whether this request is made depends on the login state checked in fetchData.
				fetchData();
			break;
		}
	}

	public void initViews() {

		backButton = (ImageButton) findViewById(R.id.back_button);
		titleText = (TextView) findViewById(R.id.title);
		remindItem = (LinearLayout) findViewById(R.id.layout_remind);
		optionItem = (LinearLayout) findViewById(R.id.layout_option);
		backButton.setOnClickListener(this);
		remindItem.setOnClickListener(this);
		optionItem.setOnClickListener(this);
		titleText.setText("消息设置");
	}
	
	public void fetchData(){
		if(!UserInfoEntity.getInstance().isWheTherLoginSucceed()){
			showLoginDialog();
		}else{
			MessageSettingCallback callback=new MessageSettingCallback(this);
			// Sends the empty-parameter push request, and its result goes to
			// MessageSettingCallback for this activity.
			putAsynctask(new RequestTask<>(callback,ApiUrls.pushEmptyParams(),context,true));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ycb_message_setting);
		// Set before initViews so that fetchData, which is reachable from a click, has a context
		// for the request.
		context = MessageSettingActivity.this;

		initViews();

	}
}
