/*
 * Edits a company name and returns it to the caller. It reuses the address layout and its
 * address_input field, reads the "company" extra, and answers with result code 1. The
 * remaining-character counter and the title-bar enabling follow the same watcher steps as the
 * address screen.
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
 * 填写公司
 * 
 */
public class PreferenceCompanyActivity extends CenterSuperActivity implements
		View.OnClickListener, TextWatcher {

	private static int maxLength = 20;
	@d(a = R.id.count_text)
	private TextView countText;
	@d(a = R.id.address_input)
	private EditText companyInput;

	/**
	 * Adjusted by the watcher: the replaced-character count is added before each change and the
	 * inserted count is subtracted after it. For example, "abc" leaves 17; pasting "de" over "c"
	 * gives 18 and then 16, which matches 20 minus the 4 characters of "abde".
	 */
	private int remaining = 0;
	private View companyView;

	private void submitCompany() {
		Intent intent = getIntent();
		intent.putExtra("company", companyInput.getText().toString().trim());
		this.setResult(1, intent);
		this.finish();
	}

	@Override
	protected void initViews() {
		setTitle("公司");
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			String company = extras.getString("company");
			companyInput.setText(company);
			// Starts from 20 minus the loaded name's length, so a 5-character name shows 15.
			remaining = maxLength - company.length();
			countText.setText("剩余" + remaining + "字");
			companyInput.setSelection(companyInput.length());
		} else {
			remaining = maxLength;
		}
		subtitleText.setVisibility(View.VISIBLE);
		titleBar.setOnClickListener(this);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// A blank or whitespace-only name disables the title bar, so its click, and with it
		// submitCompany, cannot fire with empty text.
		countText.setText("剩余" + remaining + "字");
		if ("".equals(companyInput.getText().toString().trim())) {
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
		companyView = View.inflate(this, R.layout.activity_preference_address,
				null);
		f_2.a(this, companyView);
		companyInput.addTextChangedListener(this);
		return companyView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_RelativeLayout:
			submitCompany();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		b_2.b("PreferenceCompanyActivity");
		b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		b_2.a("PreferenceCompanyActivity");
		b_2.b(this);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Log.d("PreferenceAddressActivity", "beforeTextChanged---start:" + start
				+ "before:" + before);
		remaining -= count;
	}
}
