/*
 * Password change screen with two password fields, each with a checkbox that shows or hides its
 * text. The submit button stays disabled until both fields hold non-blank text after trimming.
 * Tapping it runs PwdUpdateTask only when both values pass checkPassword. The screen adds itself
 * to BaseApplication's stack on create and removes itself on destroy, and it keeps a
 * PwdUpdateHandler built with this activity in handler.
 */
package com.jalrivia.dz.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.app.BaseApplication;
import com.jalrivia.dz.util.CommonUtils;

@SuppressLint({ "ValidFragment", "ShowToast" })
public class MyUserPwdUpdateActivity extends BaseActivity implements
		OnClickListener, OnCheckedChangeListener, TextWatcher {

	ImageButton backButton;
	private EditText passwordEdit;
	private EditText confirmPasswordEdit;
	private CheckBox showPasswordCheck;
	private CheckBox showConfirmPasswordCheck;
	private Button submitButton;

	private Context context;

	int pendingCode = -1;
	String cachedText;

	Handler handler = new PwdUpdateHandler(this);

	// Submit starts disabled because both fields start empty; afterTextChanged turns it on once
	// both are filled.
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.update_password_back);
		submitButton = (Button) findViewById(R.id.my_user_setting_submit_button);
		passwordEdit = (EditText) findViewById(R.id.my_user_setting_psw_edit);
		confirmPasswordEdit = (EditText) findViewById(R.id.my_user_setting_confirm_password_edit);
		showPasswordCheck = (CheckBox) findViewById(R.id.my_user_setting_psw_check);
		showConfirmPasswordCheck = (CheckBox) findViewById(R.id.my_user_setting_confirm_password_check);
		showPasswordCheck.setOnCheckedChangeListener(this);
		showConfirmPasswordCheck.setOnCheckedChangeListener(this);
		passwordEdit.addTextChangedListener(this);
		confirmPasswordEdit.addTextChangedListener(this);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		submitButton.setEnabled(false);
	}

	// A new PwdUpdateTask is built for each submit and given this activity along with both entered
	// values.
	private void updatePassword(String password, String confirmPassword) {
		PwdUpdateTask task = new PwdUpdateTask(MyUserPwdUpdateActivity.this,
				password, confirmPassword);
		task.execute();
	}

	@Override
	public void afterTextChanged(Editable edit) {
		// Both fields share this watcher, so an edit in either rechecks both. Whitespace-only text
		// counts as blank here, but the untrimmed text is what onClick submits.
		if (!CommonUtils.isBlank(passwordEdit.getText().toString().trim())
				&& !CommonUtils.isBlank(confirmPasswordEdit.getText()
						.toString().trim())) {
			submitButton.setEnabled(true);
		} else {
			submitButton.setEnabled(false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onCheckedChanged(CompoundButton v, boolean checked) {
		switch (v.getId()) {
		case R.id.my_user_setting_psw_check:
			// When checked, the text shows as a visible password; when unchecked, it is masked
			// again.
			if (checked)
				passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			else
				passwordEdit
						.setInputType(InputType.TYPE_CLASS_TEXT
								| InputType.TYPE_TEXT_VARIATION_PASSWORD);

			// Puts the cursor back at the end of the text after the input type changes.
			passwordEdit.setSelection(passwordEdit.getText().length());
			break;

		case R.id.my_user_setting_confirm_password_check:
			if (checked)
				confirmPasswordEdit
						.setInputType(InputType.TYPE_CLASS_TEXT
								| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			else
				confirmPasswordEdit
						.setInputType(InputType.TYPE_CLASS_TEXT
								| InputType.TYPE_TEXT_VARIATION_PASSWORD);

			confirmPasswordEdit.setSelection(confirmPasswordEdit.getText().length());
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_user_setting_submit_button:
			String password = passwordEdit.getText().toString();
			String confirmPassord = confirmPasswordEdit.getText().toString();

			// Each entry goes through checkPassword on its own, and the update starts only when
			// both return true.
			boolean isPasswordValid = checkPassword(password);
			boolean isConfirmPswValid = checkPassword(confirmPassord);
			if (isPasswordValid && isConfirmPswValid) {
				updatePassword(password, confirmPassord);
			}
			break;

		case R.id.update_password_back:
			finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before the layout and views are set up, so context is ready for anything that
		// uses it later.
		context = MyUserPwdUpdateActivity.this;
		setContentView(R.layout.activity_my_user_update_password);
		// 添加Activity到堆栈
		BaseApplication.getInstance().addActivity(this);
		initViews();

	}

	@Override
	protected void onDestroy() {
		// 从堆栈中移除Activity
		BaseApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		b_2.b("activityMyUserUp");
		b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		b_2.a("activityMyUserUp");
		b_2.b(this);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
