/*
 * Puts the "intro" extra from the Intent into text_intro, and a null extra shows as empty text;
 * the back view closes the screen.
 */
package com.jalrivia.dz.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.jalrivia.dz.R;

/**
 * Shown after the owner-certification submit, with the server's "intro" text.
 */
public class AttestationResultActivity extends BaseActivity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attestation_audit_layout);
		((TextView) findViewById(R.id.text_intro)).setText(getIntent().getStringExtra("intro"));
		findViewById(R.id.back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Back is the only registered click, so any click finishes.
		finish();
	}
}
