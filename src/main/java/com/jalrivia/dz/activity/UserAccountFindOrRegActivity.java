/*
 * Handles three account flows chosen by the "operType" extra: register (1), recover password (2)
 * and bind a phone to a third-party login (3). Each click reads the phone, password and code
 * fields. sendCode and next then validate them and call runRequest with an operation code. Codes
 * 1, 3 and 5 ask for an SMS code, 2, 4 and 6 submit the form, and 7 and 8 request a login. Every
 * request is queued through putAsynctask with a callback object that receives this activity. A
 * receiver for "com.jalrivia.dz.sms_code" is registered in onStart and unregistered in onDestroy.
 */
package com.jalrivia.dz.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.app.BaseApplication;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.RequestTask;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.third.login.ThirdPartyLogin;

/**
 * 用户注册、找回密码、绑定手机号页面
 *
 */
@SuppressLint({ "ShowToast", "HandlerLeak" })
public class UserAccountFindOrRegActivity extends BaseActivity implements
	OnClickListener {
    /** 输入框 **/
    private EditText phoneEdit, passwordEdit;
    EditText codeEdit;
    /** 按钮 **/
    private Button submitButton;
    Button sendCodeButton;
    private LinearLayout thirdLayout, passwordLayout;
    private LinearLayout rootLayout;
    /** 标题、服务协议 **/
    private TextView titleView, agreementView;
    private ImageButton backButton;
    Context context;
    /**
     * 1为注册，2为找回密码，3为绑定手机号
     */
    private int operType = -1;
    /** 标题 **/
    private String title = "";
    /** 输入的手机号、密码和验证码 **/
    private String phone, password, code;
    // sendCode sends only while this is 60 or more. Below that, taps on the send button do
    // nothing.
    int countdown = 60;
    // Message 1 is removed before every exit through back. Cancelling a bind with the back key
    // also posts message 2 after 2500 ms.
    Handler handler = new UserAccountFindOrRegHandler(this);

    @SuppressWarnings("deprecation")
    private void initViews() {
	rootLayout = (LinearLayout) findViewById(R.id.root_linear);
	passwordLayout = (LinearLayout) findViewById(R.id.password_linear);
	thirdLayout = (LinearLayout) findViewById(R.id.third_linear);
	titleView = (TextView) findViewById(R.id.barTitle);
	agreementView = (TextView) findViewById(R.id.user_direction_service);
	backButton = (ImageButton) findViewById(R.id.back);
	phoneEdit = (EditText) findViewById(R.id.register_phone);
	passwordEdit = (EditText) findViewById(R.id.register_password);
	codeEdit = (EditText) findViewById(R.id.sms_code);
	sendCodeButton = (Button) findViewById(R.id.sendCode);
	submitButton = (Button) findViewById(R.id.next);

	backButton.setOnClickListener(this);
	submitButton.setOnClickListener(this);
	sendCodeButton.setOnClickListener(this);
	agreementView.setOnClickListener(this);

	titleView.setText(title);
	submitButton.setText(title);

	switch (operType) {
	case 1:
	    passwordEdit.setHint("请输入密码");
	    passwordLayout.setVisibility(View.VISIBLE);
	    break;
	case 2:
	    passwordEdit.setHint("请输入新密码");
	    break;
	case 3:
	    thirdLayout.setVisibility(View.GONE);
	    rootLayout.setBackgroundResource(R.drawable.ic_for_bind_tips);
	    handler.postDelayed(new BindPhoneTipRunnable(this), 1000);
	    break;
	}
    }

    /**
     * 下一步
     */
    final void next() {
	if ("".equals(phone) || "".endsWith(code)) {
	    CommonUtils.showToast(UserAccountFindOrRegActivity.this, "请将信息填写完整");
	    return;
	}
	// A password is required except when binding (mode 3), which submits only the phone and code.
	if ("".equals(password) && operType != 3) {
	    CommonUtils.showToast(UserAccountFindOrRegActivity.this, "请将信息填写完整");
	    return;
	}
	if (!CommonUtils.isPhoneNumber(phone)) {
	    CommonUtils.showToast(UserAccountFindOrRegActivity.this, "手机号码格式不正确");
	    return;
	}
	// Maps the mode to a submit code: 1→2, 2→4, 3→6. Any other mode sends nothing.
	switch (operType) {
	case 1:
	    runRequest(2);
	    break;
	case 2:
	    runRequest(4);
	    break;
	case 3:
	    runRequest(6);
	    break;
	}

    }

    /**
     * 发送短信验证码
     */
    final void sendCode() {
	if (!CommonUtils.isPhoneNumber(phone)) {
	    CommonUtils.showToast(UserAccountFindOrRegActivity.this, "手机号码格式不正确");
	    return;
	}
	if (countdown >= 60) {
	    if ("".equals(phone)) {
		CommonUtils.showToast(UserAccountFindOrRegActivity.this, "请输入您的手机号码");
		return;
	    }
	    // Maps the mode to an SMS request code: 1→1, 2→3, 3→5.
	    switch (operType) {
	    case 1:
		runRequest(1);
		break;
	    case 2:
		runRequest(3);
		break;
	    case 3:
		runRequest(5);
		break;
	    }
	}
    }

    @Override
    public void onClick(View v) {
	// The fields are read on every click, so sendCode, next and runRequest see the text as it is
	// at the tap.
	phone = phoneEdit.getText().toString();
	password = passwordEdit.getText().toString();
	code = codeEdit.getText().toString();
	Intent intent;
	switch (v.getId()) {
	case R.id.back:
	    handler.removeMessages(1);
	    // Cancelling a bind also logs out of the third-party platform.
	    if (operType == 3) {
		CommonUtils
			.showToast(UserAccountFindOrRegActivity.this, "绑定操作已取消");
		ThirdPartyLogin.logoutPlatform();
	    }
	    finish();
	    break;
	case R.id.sendCode:
	    sendCode();
	    break;
	case R.id.next:
	    next();
	    break;
	case R.id.user_direction_service:
	    intent = new Intent(UserAccountFindOrRegActivity.this,
		    WeOrDirectionActivity.class);
	    intent.putExtra("operType", 4);
	    intent.putExtra("title", "服务协议");
	    startActivity(intent);
	    break;
	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_register);
	BaseApplication.getInstance().addActivity(this);
	// Registration is the default when the extra is absent.
	operType = getIntent().getIntExtra("operType", 1);
	title = getIntent().getStringExtra("operTitle");
	context = UserAccountFindOrRegActivity.this;
	initViews();
    }

    @Override
    protected void onDestroy() {
	BaseApplication.getInstance().removeActivity(this);
	if (null != smsReceiver) {
	    getApplicationContext().unregisterReceiver(smsReceiver);
	    smsReceiver = null;
	}
	super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Only the first press of the back key is handled here; repeats go straight to the default
	// handling.
	if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
	    if (operType == 3) {
		CommonUtils
			.showToast(UserAccountFindOrRegActivity.this, "绑定操作已取消");
		ThirdPartyLogin.logoutPlatform();
		handler.removeMessages(1);
		handler.sendEmptyMessageDelayed(2, 2500);
		return super.onKeyDown(keyCode, event);
	    }
	    handler.removeMessages(1);
	    finish();
	}
	return super.onKeyDown(keyCode, event);
    }
    private int pendingAction = -1;

    final void runRequest(int operCode) {
	switch (operCode) {
	// 注册--获取验证码
	case 1:
	    putAsynctask(new RequestTask<>(new ResultMessageCallback(this),
		    ApiUrls.clientSendMsgParams(phone),
		    UserAccountFindOrRegActivity.this, true));
	    break;
	// 注册--填写验证码和密码
	case 2:
	    putAsynctask(new RequestTask<>(new StepSevenCallback(this),
		    ApiUrls.clientRegisterParams(this, phone, password, code, CommonUtils.getMacAddress(context)),
		    context, true));
	    break;
	// 找回密码--获取验证码
	case 3:
	    putAsynctask(new RequestTask<>(new MessageSendCallback(this), ApiUrls.clientSendFoundParams(phone), context, true));
	    break;
	// 找回密码--填写验证码和新密码
	case 4:
	    putAsynctask(new RequestTask<>(new StepEightCallback(this), ApiUrls.clientFoundParams(phone, password, code), context, true));
	    break;
	// 绑定手机号--获取验证码
	case 5:
	    putAsynctask(new RequestTask<>(new ToastResultCallback(this),
		    ApiUrls.clientSendBindPhoneParams(phone), context, true));
	    break;
	// 绑定手机号--填写验证码和完成注册
	case 6:
	    // Login types 1, 2 and 3 map to platform field names. Any other value sends an empty
	    // string.
	    String loginType = "";
	    switch (UserInfoEntity.getInstance().getLoginType()) {
	    case 1:
		loginType = "qqnumber";
		break;
	    case 2:
		loginType = "wxnumber";
		break;
	    case 3:
		loginType = "wbnumber";
		break;
	    }
	    putAsynctask(new RequestTask<>(new LoginTypeSaveCallback(this),
		    ApiUrls.clientBindingParams(phone, loginType, code),
		    context, true));
	    break;
	// 请求用户登录
	case 7:
	    // Codes 7 and 8 send the same login parameters and differ only in their callback class.
	    putAsynctask(new RequestTask<>(new LoginRedirectCallback(this),
		    ApiUrls.clientLoginParams(phone, password),
		    context, true));
	    break;
	// 请求用户登录
	case 8:
	    putAsynctask(new RequestTask<>(
		    new UserAccountFindOrRegCallback(this),
		    ApiUrls.clientLoginParams(phone, password),
		    context, true));
	    break;
	}
    }

    /********* 判断短信验证码功能模块 *******/
    private boolean isRunning = false;
    private SmsCodeReceiver smsReceiver = null;

    @Override
    protected void onPause() {
	super.onPause();
	// onPause and onResume pass the same key, "activityUserFR".
	com.f.a.b_2.b("activityUserFR");
	com.f.a.b_2.a(this);
    }

    @Override
    protected void onResume() {
	super.onResume();
	com.f.a.b_2.a("activityUserFR");
	com.f.a.b_2.b(this);
    }

    @Override
    protected void onStart() {
	super.onStart();
	// The null check keeps a single registration even if onStart runs again. The receiver is
	// registered on the application context, the same context onDestroy unregisters it from.
	if (null == smsReceiver) {
	    smsReceiver = new SmsCodeReceiver(this);
	    IntentFilter filter = new IntentFilter();
	    filter.addAction("com.jalrivia.dz.sms_code");// 只有持有相同的action的接受者才能接收此广播
	    getApplicationContext().registerReceiver(smsReceiver, filter);
	}
    }
}
