/*
 * Runs the account-and-password login screen. The login button is enabled only while both trimmed
 * fields are non-blank. Pressing it copies the fields into account and password and calls
 * SessionService.loginWithCredentials with this activity as its RefreshCallback. Of those
 * callbacks, onRefresh and onLoadFinish show and hide the loading dialog. onLoadFailed is the one
 * that calls saveUserAndFinish, which writes the user data to the "userinfo" preferences, closes
 * the screen and starts the class passed in "ActivityName" with the entries of "Data" as extras.
 * Register, reset-password and third-party login are started from here, and register or reset
 * returning RESULT_OK also closes this screen.
 */
package com.jalrivia.dz.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.f.a.b_2;
import com.tencent.e.c;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.PageCallback;
import com.jalrivia.dz.activity.callback.RefreshCallback;
import com.jalrivia.dz.app.BaseApplication;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.PrefsUtil;
import com.jalrivia.dz.entity.SerializableMap;
import com.jalrivia.dz.entity.SystemEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.presenter.SessionService;
import com.jalrivia.dz.presenter.UserApi;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.third.login.ThirdPartyLogin;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class LoginActivity extends BaseActivity implements TextWatcher, View.OnClickListener, CompoundButton.OnCheckedChangeListener
, RefreshCallback {

	private EditText accountEdit;
	private EditText passwordEdit;
	private  Button registerButton;
	private  Button loginButton;
	private CheckBox showPasswordCheck;
	private  TextView forgotPasswordView;
	private  ImageButton backButton;
	private  ImageView firstLoginIcon;
	private  ImageView secondLoginIcon;
	private  ImageView thirdLoginIcon;
	private  ThirdPartyLogin firstLoginTask;
	private  ThirdPartyLogin secondLoginTask;
	private c tencentAuth;
	//- Data
	private  Context context;
	private  String account;
	private  String password;
	//- Data Extra
	@SuppressWarnings("rawtypes")
	private Class targetActivity;
	private SerializableMap extraData;
	/**
	 * Starting at 0 means the first click always passes the 800 ms check in onClick.
	 */
	private long lastClickTime=0;
	private void initViews(){
		thirdLoginIcon=(ImageView)findViewById(R.id.third_login_iconTx);
		secondLoginIcon =(ImageView)findViewById(R.id.second_login_iconTx);
		firstLoginIcon=(ImageView)findViewById(R.id.first_login_icon);
		accountEdit=(EditText)findViewById(R.id.accountnumber_text);
		passwordEdit=(EditText)findViewById(R.id.password_text);

		accountEdit.addTextChangedListener(this);
		passwordEdit.addTextChangedListener(this);
		loginButton=(Button)findViewById(R.id.login_button);
		// The button starts disabled, and only afterTextChanged enables it.
		loginButton.setEnabled(false);
		registerButton=(Button)findViewById(R.id.register_button);
		backButton=(ImageButton)findViewById(R.id.btnClose);
		forgotPasswordView=(TextView)findViewById(R.id.button_forgotPwd);
		showPasswordCheck=(CheckBox)findViewById(R.id.show_password);
		LinearLayout lyThirdLogin=(LinearLayout)findViewById(R.id.lyThirdLogin);
		/* 第三方登录方式为1时隐藏第三方登录 */
		if(OemSetting.getInstance().getHideThirdLoginLayout()==1){
			lyThirdLogin.setVisibility(View.GONE);
		}
		
		showPasswordCheck.setOnCheckedChangeListener(this);
		backButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		forgotPasswordView.setOnClickListener(this);
		firstLoginIcon.setOnClickListener(this);
		secondLoginIcon.setOnClickListener(this);
		thirdLoginIcon.setOnClickListener(this);
		SharedPreferences shareUserInfo=getSharedPreferences("userinfo",
				Context.MODE_PRIVATE);
			// The account is prefilled from the "account" entry that saveUserAndFinish stores, and
			// is empty if none was saved. This local variable shadows the account field, which
			// only readInputAndLogin sets.
			String account=	shareUserInfo.getString("account", "");
		accountEdit .setText(account);
	}
	//- Handler 处理结果
	Handler handler=new LoginHandler(this);

	@Override
	public void afterTextChanged(Editable s) {
		// Both fields share this watcher. Text is trimmed, so input made only of spaces still
		// counts as blank and keeps the button off.
		String account=accountEdit.getText().toString().trim();
		String password=passwordEdit.getText().toString().trim();
		if(CommonUtils.isBlank(account)||CommonUtils.isBlank(password)){
			loginButton.setEnabled(false);
		}else{
			loginButton.setEnabled(true);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	private void login(){
		SessionService sessionService=new SessionService();
		// This activity is passed as the callback object, which implements onRefresh,
		// onLoadFinish, onLoadFailed and onRetry.
		sessionService.loginWithCredentials(account, password, context, this);
	}
	private void readInputAndLogin(){
		// These fields are the values saveUserAndFinish later stores as "account" and "pwd". They
		// are trimmed the same way the watcher checks them.
		account=accountEdit.getText().toString().trim();
		password=passwordEdit.getText().toString().trim();
		this.login();
	}
	@Override
	public void onClick(View v) {
		// This check ignores clicks that come too soon after the last accepted one. Ignored clicks
		// do not move lastClickTime, so with an accepted click at 1000 ms, a click at 1500 is
		// dropped and a click at 1900 (900 ms later) goes through.
		if(System.currentTimeMillis()-lastClickTime<800){return;}
		lastClickTime=System.currentTimeMillis();
		switch(v.getId()){
		case R.id.register_button:
			Intent register=new Intent(this,RegisterActivity.class);
			// Register and reset-password both use request code 3, and onActivityResult closes
			// this screen when either returns RESULT_OK.
			this.startActivityForResult(register,3);
			break;
		case R.id.btnClose:
			super.finish();
			break;
		case R.id.login_button:
			readInputAndLogin();
			break;
		case R.id.button_forgotPwd:
			Intent resetIntent=new Intent(this,ResetPasswordActivity.class);
			this.startActivityForResult(resetIntent,3);
			break;
		case  R.id.first_login_icon:
			// Only the constructor is called here. Results come back through handler, and the
			// integer arguments are passed through unchanged.
			firstLoginTask=new ThirdPartyLogin(this, handler, 1, 1);
			break;
		case R.id.second_login_iconTx:
			secondLoginTask =new ThirdPartyLogin(this, handler, 2, 1);
			break;
		case R.id.third_login_iconTx:
			new ThirdPartyLogin(this, handler, 3, 1);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		//- 显示密码
		if (isChecked) {
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		// After the input type changes, the cursor is put back at the end of the typed password.
		passwordEdit.setSelection(passwordEdit.getText().length());
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		BaseApplication.getInstance().addActivity(this);
		this.context=this;
		try {
			//获取跳转Class和附带的原始数据
			targetActivity=(Class)getIntent().getSerializableExtra("ActivityName");
			extraData=(SerializableMap)getIntent().getSerializableExtra("Data");
		} catch (Exception e) {
		}
		this.initViews();
	}
	@Override
	protected void onDestroy() {
		BaseApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}
	@Override
	public void onError(String error) {
		ErrorHandler.handleResponse(error, context, null);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event finishes the screen. Auto-repeat events from a held key
		// fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onPause() {
		super.onPause();
		b_2.b("activityLogin");
		b_2.a(this);
		// After a successful login is flagged, leaving the screen triggers a user info fetch with
		// no callback.
		if(UserInfoEntity.getInstance().isWheTherLoginSucceed()){
			new UserApi();
			UserApi.getUserInfo(context, (PageCallback) null);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		b_2.a("activityLogin");
		b_2.b(this);
	}
	@Override
	public void onSuccess(String result) {
	}
	@Override
	public void onRefresh() {
		AlertDialogHelper.getInstance().showLoadingDialog(context);
	}
	@Override
	public void onLoadFinish() {
		AlertDialogHelper.getInstance().dismissDialog();
	}
	@Override
	public void onLoadFailed(String errorMessage) {
			saveUserAndFinish(errorMessage);
	}
	/**
	 * 保存用户信息并关闭页面
	 */
	public void saveUserAndFinish(String errorMessage) {
		// LogoActivity reads "loginType" at startup, and the value "4" set here makes it take the
		// SystemEntity.getUserLogin path.
		Map<String, String> userInfoMap = new HashMap<String, String>();
		userInfoMap.put("account", account);
		/**登录方式*/
		userInfoMap.put("loginType", "4");
		userInfoMap.put("pwd", password);
		userInfoMap.put("energy", UserInfoEntity.getInstance().getEnergy());
		userInfoMap.put("money", UserInfoEntity.getInstance().getMoney());
		userInfoMap.put("mobilephone", UserInfoEntity.getInstance().getMobilephone());
		userInfoMap.put("token", UserInfoEntity.getInstance().getToken());
		userInfoMap.put("nickName", UserInfoEntity.getInstance().getNickName());
		/** 车品牌Id*/
		userInfoMap.put("carBrandId", UserInfoEntity.getInstance().getCarBrandId());
		/** 纬度*/
		userInfoMap.put("latitude", SystemEntity.getinstance().getLatitude());
		/** 经度*/
		userInfoMap.put("longitude",SystemEntity.getinstance().getLongitude());
		userInfoMap.put("dToken", SystemEntity.getinstance().getPhoneToken());
		// The map is stored under "userinfo", the same preferences initViews reads "account" from.
		PrefsUtil.putPrefStrings(userInfoMap, "userinfo");
		// The result is set before finish so the caller receives RESULT_OK, and the target screen
		// is started only after this one has been asked to close.
		setResult(RESULT_OK);
		this.finish();
		this.jumpToTargetActivity();
	}
	@Override
	public void onRetry() {
		ErrorHandler.showMessage("账号或密码不能为空", context);
	}

	//- 跳转到目标页面
	private void jumpToTargetActivity(){
		try {
			if(targetActivity!=null){
				Intent intent=new Intent(context,targetActivity);
				// With CLEAR_TOP and SINGLE_TOP, an existing instance of the target in the task
				// has the activities above it cleared and receives the intent instead of being
				// recreated. NEW_TASK is added because the start goes through the stored context.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(extraData!=null){
					Map<String, Serializable> data=extraData.getMap();
					if(data!=null){
						// Each key in the saved map becomes an intent extra with its Serializable
						// value unchanged.
						Iterator<String> it=	data.keySet().iterator();
						while (it.hasNext()) {
							String key=it.next();
							intent.putExtra(key, data.get(key));
						}
					}
				}
				context.startActivity(intent);
			}
		} catch (Exception e) {
			// A failed jump is only logged, and the login data has already been saved by then.
			e.printStackTrace();
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes 1 and 3 with RESULT_OK pass RESULT_OK on and close the screen. Code 10100
		// is forwarded to tencentAuth only when the result code is 10101.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			this.finish();
		} else if (requestCode == 10100) {
			if (resultCode == 10101) {
				tencentAuth.a(requestCode, resultCode, data);
			}
		} else if (requestCode == 3 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			this.finish();
		}
	}
}
