/*
 * Registers a new account from a phone number, a verification code and a password. Tapping the
 * code button while countdownSeconds is at least 60 sends the phone number through
 * UserApi.checkNonEmpty. onItemRemoved then posts message 1 to a RegisterCountdownHandler, and
 * onRefreshList reports a badly formatted number. The register button stays disabled until the
 * code field has text; tapping it collects the fields and a device id and calls loginFlow.
 * onSuccess then returns RESULT_OK and closes the screen, while onError and onItemError hand the
 * response to ErrorHandler.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.jalrivia.dz.presenter.UserApi;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

public class RegisterActivity extends BaseActivity implements TextWatcher, OnClickListener, OnCheckedChangeListener,
		TerminalCallback {
	private EditText phoneEdit;
	private EditText passwordEdit;
	private TextView titleText;
	private ImageButton backButton;
	private CheckBox showPasswordCheck;
	private EditText codeEdit;
	Button getCodeButton;
	private Button registerButton;
	private TextView protocolText;
	private TextView agreementText;
	private Context context;
	private String phone;
	private String password;
	private String checkingCode;
	private UserApi accountManager;
	/**
	 * Starts at 60 and gates the code button, which does nothing unless the value is 60 or more.
	 * Like getCodeButton and handler, it is package-private, so other classes in this package can
	 * read and change it.
	 */
	int countdownSeconds = 60;
	private String inviteCode = "";
	private String deviceId = "";
	/**
	 * Created with this activity when the field is initialised; onItemRemoved sends it message 1.
	 */
	Handler handler = new RegisterCountdownHandler(this);

	public void initViews() {
		titleText = (TextView) findViewById(R.id.shop_detail_name);
		backButton = (ImageButton) findViewById(R.id.shop_detail_back_btn);
		phoneEdit = (EditText) findViewById(R.id.mobilephone);
		passwordEdit = (EditText) findViewById(R.id.password);
		codeEdit = (EditText) findViewById(R.id.code);
		getCodeButton = (Button) findViewById(R.id.getcode);
		registerButton = (Button) findViewById(R.id.register);
		protocolText = (TextView) findViewById(R.id.protocol_view);
		// The protocol and phone texts come from the OemSetting singleton, not the layout.
		protocolText.setText(OemSetting.getInstance().getServiceAgreement());
		showPasswordCheck = (CheckBox) findViewById(R.id.show_password);
		agreementText = (TextView) findViewById(R.id.telephone);
		agreementText.setText(OemSetting.getInstance().getDialogPhone());
		agreementText.setOnClickListener(this);
		showPasswordCheck.setOnCheckedChangeListener(this);
		// Starts disabled; afterTextChanged enables it once the code field holds non-blank text.
		registerButton.setEnabled(false);
		backButton.setOnClickListener(this);
		protocolText.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		// Only the code field is watched, so typing in the phone or password field never changes
		// whether the register button is enabled.
		codeEdit.addTextChangedListener(this);
		titleText.setText("注册");

	}

	@Override
	public void onTipShown(String error) {
		// Starts LoginActivity without finishing, so this screen stays underneath it.
		Intent intent = new Intent(context, LoginActivity.class);
		startActivity(intent);
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (!CommonUtils.isBlank(codeEdit.getText().toString().trim())) {
			registerButton.setEnabled(true);
		} else {
			registerButton.setEnabled(false);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onClearAll() {

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// Both showing and hiding set TYPE_CLASS_TEXT together with the password variation.
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		// Puts the cursor back at the end of the password after the input type switch.
		passwordEdit.setSelection(passwordEdit.getText().length());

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
		case R.id.protocol_view:
			Intent i = new Intent(this, ProtocolActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(i);
			break;
		case R.id.getcode:
			// only request a new code when no countdown is running
			if (countdownSeconds >= 60) {
				phone = phoneEdit.getText().toString();
				// The raw, untrimmed phone text is passed, with this activity as the callback.
				UserApi.checkNonEmpty(this, context, phone);
			}
			break;
		case R.id.register:
			phone = phoneEdit.getText().toString();
			// Only the password is trimmed; phone and code are read as typed.
			password = passwordEdit.getText().toString().trim();
			checkingCode = codeEdit.getText().toString();
			// The device id sent with the request is whatever CommonUtils.getMacAddress returns
			// for this context.
			deviceId = CommonUtils.getMacAddress(context);
			// loginFlow is called only when checkPassword accepts the trimmed password; otherwise
			// the click ends here.
			if (checkPassword(password)) {
				accountManager.loginFlow(this, context, phone, password, checkingCode, deviceId);
			}
			break;
		case R.id.telephone:
			// A new listener is created on each tap and handed to the shared AlertDialogHelper,
			// together with the configured phone number and the 呼叫 label.
			RegisterCallListener listener = new RegisterCallListener(this);
			AlertDialogHelper.getInstance().showCallDialog(listener, this, OemSetting.getInstance().getDialogPhone(), "呼叫");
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

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_activity);
		context = this;
		accountManager = new UserApi();
		initViews();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void onError(String error) {
		ErrorHandler.handleResponse(error, context, null);
	}

	@Override
	public void onSuccess(String s) {
		// Sets RESULT_OK for whichever activity started this one for a result, then closes.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onItemError(String error) {
		ErrorHandler.handleResponseWithCallback(error, context, null, null);
	}

}
