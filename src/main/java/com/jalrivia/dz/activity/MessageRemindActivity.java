/*
 * Edits four push-reminder switches. On start, a logged-out user gets the login dialog, and
 * otherwise a request is queued to fetch the current settings. applySettings checks each box whose
 * value in the server map is "1". Each toggle writes its own key to the local config preferences
 * and queues a separate server request with the matching parameter, "1" or "0".
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.PrefsUtil;
import com.jalrivia.dz.util.RemindKeys;
import com.jalrivia.dz.util.RequestTask;
import com.jalrivia.dz.entity.UserInfoEntity;

import java.util.HashMap;
import java.util.Map;

public class MessageRemindActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private CheckBox serverRemindCheck, newChargerCheck, movementCheck, systemInformCheck;
	private ImageButton backButton;
	private TextView titleText;
	Context context;
	public void onClick(View view) {
		// Only the back button is handled.
		switch(view.getId()){
		case R.id.back_button:
			finish();
			break;
		}
	}
	
	public void initViews(){
		backButton=(ImageButton) findViewById(R.id.back_button);
		titleText=(TextView)findViewById(R.id.title);
		newChargerCheck=(CheckBox)findViewById(R.id.checkbox_new);
		serverRemindCheck=(CheckBox)findViewById(R.id.checkbox_service);
		movementCheck=(CheckBox)findViewById(R.id.checkbox_move);
		systemInformCheck=(CheckBox)findViewById(R.id.checkbox_system);
		
		backButton.setOnClickListener(this);
		newChargerCheck.setOnCheckedChangeListener(this);
		serverRemindCheck.setOnCheckedChangeListener(this);
		movementCheck.setOnCheckedChangeListener(this);
		systemInformCheck.setOnCheckedChangeListener(this);
		
		titleText.setText("消息提醒");
		
		// Called after the listeners are attached. Any box that applySettings then checks fires
		// onCheckedChanged, which writes the preference and sends a save request.
		loadSettings();
	}
	
	public void applySettings(Map<String, String> dicMap){
		// A null map changes nothing. A blank value or any value other than "1" leaves the box as
		// it is and never unchecks it.
		if(dicMap!=null){
			String serverRemindStr=dicMap.get("serveremind");
			String newChargerStr=dicMap.get("newcharger");
			String movementStr=dicMap.get("movement");
			String systemInformStr=dicMap.get("systeminform");
			
			if(!CommonUtils.isBlank(serverRemindStr)){
				if("1".equals(serverRemindStr)){
					serverRemindCheck.setChecked(true);
				}
			}
			
			if(!CommonUtils.isBlank(newChargerStr)){
				if("1".equals(newChargerStr)){
					newChargerCheck.setChecked(true);
				}
			}
			
			if(!CommonUtils.isBlank(movementStr)){
				if("1".equals(movementStr)){
					movementCheck.setChecked(true);
				}
			}
			if(!CommonUtils.isBlank(systemInformStr)){
				if("1".equals(systemInformStr)){
					systemInformCheck.setChecked(true);
				}
			}
		}
	}
	
	public void loadSettings(){
		
		// A logged-out user sees the login dialog, and no request is made.
		if(!UserInfoEntity.getInstance().isWheTherLoginSucceed()){
			showLoginDialog();
		}else{
			// The request is queued through putAsynctask with the fetch parameters. Its result
			// goes to MessageRemindCallback, which is given this activity.
			MessageRemindCallback callback = new MessageRemindCallback(this);
			putAsynctask(new RequestTask<>(callback,
					ApiUrls.pushFindSettingParams(), context, true));
		}
	}
	
	public void saveSettings(Map<String, Object> dicParams){
		// Each toggle queues its own request with its own simple callback, so quick toggles send
		// several requests.
		MessageRemindSimpleCallback callback = new MessageRemindSimpleCallback(
				this);
		putAsynctask(new RequestTask<>(callback,
				dicParams, context, true));
	}

	public void onCheckedChanged(CompoundButton chkButton, boolean isCheck) {
		// Each change writes only its own key. For example, unchecking the movement box stores
		// judianRemindKey as "0" and sends pushSettingMovementParams("0").
		Map<String, String> configMap = new HashMap<String, String>();
		switch (chkButton.getId()) {
		case R.id.checkbox_move:

			configMap.clear();
			if (isCheck) {
				configMap.put(RemindKeys.judianRemindKey, "1");
				saveSettings(ApiUrls.pushSettingMovementParams("1"));
			} else {
				configMap.put(RemindKeys.judianRemindKey, "0");
				saveSettings(ApiUrls.pushSettingMovementParams("0"));
			}

			// The preference is written right after the request is queued, without waiting for the
			// server's reply.
			PrefsUtil.putPrefStrings(configMap, PrefsUtil.configPref);

			break;

		case R.id.checkbox_new:

			configMap.clear();

			if (isCheck) {
				configMap.put(RemindKeys.addEleRemindKey, "1");
				saveSettings(ApiUrls.pushSettingNewChargerParams("1"));
			} else {
				configMap.put(RemindKeys.addEleRemindKey, "0");
				saveSettings(ApiUrls.pushSettingNewChargerParams("0"));
			}

			PrefsUtil.putPrefStrings(configMap, PrefsUtil.configPref);

			break;

		case R.id.checkbox_service:

			configMap.clear();

			if (isCheck) {

				configMap.put(RemindKeys.serverRemindKey, "1");
				saveSettings(ApiUrls.pushSettingServerRemindParams("1"));
			} else {
				configMap.put(RemindKeys.serverRemindKey, "0");
				saveSettings(ApiUrls.pushSettingServerRemindParams("0"));
			}

			PrefsUtil.putPrefStrings(configMap, PrefsUtil.configPref);

			break;
		case R.id.checkbox_system:
			configMap.clear();
			
			if (isCheck) {

				configMap.put(RemindKeys.systemRemindKey, "1");
				saveSettings(ApiUrls.pushSettingSystemInformParams("1"));
			} else {
				configMap.put(RemindKeys.systemRemindKey, "0");
				saveSettings(ApiUrls.pushSettingSystemInformParams("0"));
			}

			PrefsUtil.putPrefStrings(configMap, PrefsUtil.configPref);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ycb_message_protect);
		
		// context must be set before initViews, because loadSettings passes it to the request.
		context = MessageRemindActivity.this;
		initViews();
	}
}
