/*
 * Second step of password recovery: sets a new password for the phone number and verification code
 * received as intent extras. onCreate reads the "phone" and "checkingCode" extras before building
 * the views. The submit button is enabled only while the password field has non-blank text. A tap
 * sends phone, new password and code through UserApi.queryTriple with this activity as callback.
 * onSuccess shows a confirmation, returns RESULT_OK and closes, while onError singles out response
 * code 3.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrivia.dz.activity.callback.TerminalCallback;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.presenter.UserApi;

public class ResetPasswordSubActivity extends BaseActivity implements TextWatcher, OnClickListener,
		OnCheckedChangeListener, TerminalCallback {
	private TextView titleText;
	private ImageButton backButton;
	private CheckBox showPasswordCheck;
	private EditText passwordEdit;
	private Button submitButton;
	private Context context;
	private String phone;
	/**
	 * phone and checkingCode come only from the launching intent and are not changed afterwards.
	 * If an extra is missing, the field stays null and null is sent.
	 */
	private String checkingCode;

	public void initViews() {
		titleText = (TextView) findViewById(R.id.shop_detail_name);
		backButton = (ImageButton) findViewById(R.id.shop_detail_back_btn);
		submitButton = (Button) findViewById(R.id.resetButton);
		passwordEdit = (EditText) findViewById(R.id.resetpassword);
		showPasswordCheck = (CheckBox) findViewById(R.id.show_password);
		showPasswordCheck.setOnCheckedChangeListener(this);
		passwordEdit.addTextChangedListener(this);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// Disabled at start; afterTextChanged turns it on once the password field is non-blank.
		submitButton.setEnabled(false);
		titleText.setText("忘记密码");
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (!CommonUtils.isBlank(passwordEdit.getText().toString().trim())) {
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
		ErrorHandler.showMessage("请输入验证码", context);
	}

	@Override
	public void onItemSelected(String node) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shop_detail_back_btn:
			finish();
			break;
		case R.id.resetButton:
			// The password is read untrimmed here, although the enable check trims it, so leading
			// or trailing spaces are sent as typed.
			String password = passwordEdit.getText().toString();
			// queryTriple is called only when checkPassword accepts the password.
			if (checkPassword(password)) {
				UserApi.queryTriple(this, context, phone, password, checkingCode);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemRemoved(String node) {
	}

	@Override
	public void onRefreshList() {
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		// Keeps the cursor at the end of the password after switching between shown and hidden
		// text.
		passwordEdit.setSelection(passwordEdit.getText().length());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resetpassword_activity);
		context = this;
		Intent intent = getIntent();
		phone = intent.getStringExtra("phone");
		checkingCode = intent.getStringExtra("checkingCode");
		initViews();
	}

	@Override
	public void onError(String error) {
		// Code 3 from JsonAnalysis.parseCode gets a toast saying 验证码错误 (wrong verification code);
		// any other code goes to ErrorHandler.handleResponse.
		switch (JsonAnalysis.parseCode(error)) {
		case 3: {
			CommonUtils.showToast(context, "验证码错误");
			break;
		}
		default: {
			ErrorHandler.handleResponse(error, context, null);
			break;
		}
		}

	}

	@Override
	public void onSuccess(String s) {
		ErrorHandler.showMessage("重置成功，请牢记", context);
		// Sets RESULT_OK for whichever activity started this one for a result, then closes.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void onItemError(String error) {
		ErrorHandler.handleResponseWithCallback(error, context, null, null);
	}

	@Override
	public void onTipShown(String error) {
		ErrorHandler.handleResponseWithCallback(error, context, null, null);
	}

}
