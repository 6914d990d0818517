/*
 * Edits a home address with a 20-character counter and hands the result back to the caller. The
 * current value arrives as the "address" extra. A watcher keeps the remaining count shown in
 * countText and enables the title bar only for non-blank text. Tapping the title bar returns the
 * trimmed text with result code 0.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.b.a.f_2;
import com.b.a.g.a.d;
import com.f.a.b_2;
import com.jalrivia.dz.R;

/**
 * 提交家庭住址
 * 
 */
public class PreferenceAddressActivity extends CenterSuperActivity implements
		TextWatcher, View.OnClickListener {

	private static int maxLength = 20;
	@d(a = R.id.count_text)
	private TextView countText;
	@d(a = R.id.address_input)
	private EditText addressInput;

	/**
	 * Tracked step by step: beforeTextChanged adds back the count of characters about to be
	 * replaced, and onTextChanged subtracts the count inserted. For example, at 17 remaining,
	 * typing one character adds 0 and then subtracts 1, giving 16; deleting one adds 1 and
	 * subtracts 0, giving 17 again.
	 */
	private int remaining = 0;
	private View addressView;

	private void submitAddress() {
		Intent intent = getIntent();
		intent.putExtra("address", addressInput.getText().toString().trim());
		this.setResult(0, intent);
		this.finish();
	}

	@Override
	protected void initViews() {
		setTitle("家庭住址");
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			String address = extras.getString("address");
			addressInput.setText(address);
			// Recomputed from the loaded text, so 12 characters leave 8. The selection then places
			// the cursor at the end.
			remaining = maxLength - addressInput.length();
			countText.setText("剩余" + remaining + "字");
			addressInput.setSelection(addressInput.length());

		} else {
			remaining = maxLength;
		}
		subtitleText.setVisibility(View.VISIBLE);
		titleBar.setOnClickListener(this);

	}

	@Override
	public void afterTextChanged(Editable s) {
		countText.setText("剩余" + remaining + "字");
		// Whitespace-only text counts as empty, so the title bar stays disabled and submitAddress
		// cannot run until real text is typed.
		if ("".equals(addressInput.getText().toString().trim())) {
			subtitleText.setEnabled(false);
			titleBar.setEnabled(false);
		} else {
			subtitleText.setEnabled(true);
			titleBar.setEnabled(true);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		Log.d("PreferenceAddressActivity", "beforeTextChanged---start:" + start
				+ "after:" + after);
		remaining += count;
	}

	@Override
	public View createContentView() {
		addressView = View.inflate(this, R.layout.activity_preference_address,
				null);
		f_2.a(this, addressView);
		addressInput.addTextChangedListener(this);
		addressInput.setFocusable(true);

		return addressView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_RelativeLayout:
			submitAddress();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		b_2.b("PreferenceAddressActivity");
		b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		b_2.a("PreferenceAddressActivity");
		b_2.b(this);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Log.d("PreferenceAddressActivity", "beforeTextChanged---start:" + start
				+ "before:" + before);
		remaining -= count;
	}

}
