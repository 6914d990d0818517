/*
 * First step of password recovery: collects a phone number and a verification code. While
 * countdownSeconds is at least 60, the code button sends the phone through
 * UserApi.validateAndPost, and onItemRemoved then posts message 1 to a ResetPasswordTimerHandler.
 * The submit button is enabled only while both fields have text; tapping it hands phone and code
 * to UserApi.queryPair with a ResetPasswordCallback. The screen closes on onItemError, which sets
 * RESULT_OK, and on an OK result for request code 1.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrivia.dz.activity.callback.TerminalCallback;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.presenter.UserApi;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

public class ResetPasswordActivity extends BaseActivity implements TextWatcher, OnClickListener, TerminalCallback {
	private TextView titleText;
	private ImageButton backButton;
	private EditText phoneEdit;
	private EditText codeEdit;
	Button getCodeButton;
	private Button submitButton;
	private TextView agreementText;
	Context context;
	String phone;
	String checkingCode;
	int countdownSeconds = 60;
	Handler handler = new ResetPasswordTimerHandler(this);
	/**
	 * Time of the last click that was acted on, in milliseconds; 0 lets the first click through.
	 */
	private long lastClickTime = 0;

	public void initViews() {
		titleText = (TextView) findViewById(R.id.shop_detail_name);
		backButton = (ImageButton) findViewById(R.id.shop_detail_back_btn);
		getCodeButton = (Button) findViewById(R.id.getcode);
		submitButton = (Button) findViewById(R.id.forgetButton);
		submitButton.setEnabled(false);
		phoneEdit = (EditText) findViewById(R.id.mobilephone);
		codeEdit = (EditText) findViewById(R.id.code);
		agreementText = (TextView) findViewById(R.id.telephone);
		agreementText.setText(OemSetting.getInstance().getDialogPhone());
		agreementText.setOnClickListener(this);
		// Both fields are watched because the submit button depends on both.
		phoneEdit.addTextChangedListener(this);
		codeEdit.addTextChangedListener(this);
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		titleText.setText("忘记密码");
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (!CommonUtils.isBlank(codeEdit.getText().toString().trim())
				&& !CommonUtils.isBlank(phoneEdit.getText().toString().trim())) {
			submitButton.setEnabled(true);
		} else {
			submitButton.setEnabled(false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onClearAll() {
		ErrorHandler.showMessage("请输入手机号", context);
	}

	@Override
	public void onItemSelected(String node) {

	}

	@Override
	public void onClick(View v) {
		// ignore clicks that follow the previous one within 800 ms
		if ((System.currentTimeMillis() - lastClickTime) < 800) {
			return;
		}
		// Only accepted clicks update the stamp. A click at 1000 ms sets it, one at 1500 ms (500
		// ms later) is dropped without touching it, and one at 1850 ms (850 ms after 1000) goes
		// through.
		lastClickTime = System.currentTimeMillis();
		switch (v.getId()) {
		case R.id.getcode:
			if (countdownSeconds >= 60) {
				phone = phoneEdit.getText().toString();
				UserApi.validateAndPost(this, context, phone);
			}
			break;
		case R.id.forgetButton:
			phone = phoneEdit.getText().toString();
			checkingCode = codeEdit.getText().toString();
			// These checks run on the untrimmed text. A blank phone goes to onClearAll for its
			// message, a blank code gets its own message, and the request is sent only when both
			// pass.
			if (CommonUtils.isBlank(phone)) {
				onClearAll();
			} else if (CommonUtils.isBlank(checkingCode)) {
				ErrorHandler.showMessage("请输入验证码", context);
			} else {
				checkingCode = codeEdit.getText().toString().toString();
				// A new ResetPasswordCallback bound to this activity is passed as the callback,
				// not the activity itself.
				UserApi.queryPair(new ResetPasswordCallback(this), context,
						phone, checkingCode);
			}
			break;
		case R.id.telephone:
			ResetPasswordCallListener listener = new ResetPasswordCallListener(
					this);
			AlertDialogHelper.getInstance().showCallDialog(listener, this,
					OemSetting.getInstance().getDialogPhone(), "呼叫");
			break;
		case R.id.shop_detail_back_btn:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemRemoved(String node) {
		handler.sendEmptyMessage(1);
	}

	@Override
	public void onRefreshList() {
		ErrorHandler.showMessage("对不起，您输入的号码格式不正确", context);
		// Re-enables the code button after a rejected number so the user can correct it and try
		// again.
		getCodeButton.setEnabled(true);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request code, or a result other than RESULT_OK, leaves this screen open.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_activity);
		context = this;
		initViews();
	}

	@Override
	public void onError(String error) {
		ErrorHandler.handleResponse(error, context, null);
	}

	@Override
	public void onSuccess(String s) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void onItemError(String error) {
		// Unlike the other error callbacks, this one sets RESULT_OK and closes the screen.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onTipShown(String error) {
		// Passes the message to ErrorHandler with both extra arguments null.
		ErrorHandler.handleResponseWithCallback(error, context, null, null);
	}

}
