/*
 * Lets the user report wrong details about a stake. The stake id and type come from the launching
 * intent, the user picks one of four error types and writes a note, and submit sends all four
 * values to TerminalCorrectionCallback. Each radio button sits in a row: clicking a row checks its
 * button and records the type number, and onCheckedChanged unchecks the other three so that one
 * stays checked at a time.
 */
package com.jalrivia.dz.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.b.a.f_2;
import com.b.a.g.a.d;
import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.RequestTask;

public class TerminalCorrectionActivity extends BaseActivity implements OnClickListener ,OnCheckedChangeListener{

	@d(a=R.id.rb_option_1)
	private RadioButton option1Button;
	@d(a=R.id.rb_option_3)
	private RadioButton option3Button;
	@d(a=R.id.rb_option_2)
	private RadioButton option2Button;
	@d(a=R.id.rb_option_4)
	private RadioButton option4Button;
	
	@d(a=R.id.ll_option_1)
	private LinearLayout option1Layout;
	@d(a=R.id.ll_option_3)
	private LinearLayout option3Layout;
	@d(a=R.id.ll_option_2)
	private LinearLayout option2Layout;
	@d(a=R.id.ll_option_4)
	private LinearLayout option4Layout;
	
	@d(a=R.id.et_correction_input)
	private EditText correctionInput;
	@d(a=R.id.tv_submit)
	private TextView submitButton;
	
	private String stakeId;
	private String stakeType;
	/**
	 * Sent as a decimal string. Row clicks set it to 1–4, and it starts at 1 to match the option checked at start.
	 */
	private int selectedType = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.terminal_correction);
		// getStringExtra returns null when the extra is absent, and that null is passed on to the
		// request unchanged.
		stakeId = getIntent().getStringExtra("stakeId");
		stakeType = getIntent().getStringExtra("type");
		Log.d("TerminalCorrectionActivity", "mStakeId:"+stakeId);
		Log.d("TerminalCorrectionActivity", "mStakeType:"+stakeType);
		f_2.a(this);
		initViews();
	}

	private void initViews(){
		// These states are set before the listeners are attached, so they do not trigger
		// onCheckedChanged.
		option1Button.setChecked(true);
		option3Button.setChecked(false);
		option2Button.setChecked(false);
		option4Button.setChecked(false);
		
		option1Button.setOnCheckedChangeListener(this);
		option3Button.setOnCheckedChangeListener(this);
		option2Button.setOnCheckedChangeListener(this);
		option4Button.setOnCheckedChangeListener(this);
		
		submitButton.setOnClickListener(this);
		option1Layout.setOnClickListener(this);
		option3Layout.setOnClickListener(this);
		option2Layout.setOnClickListener(this);
		option4Layout.setOnClickListener(this);
	}
	
	private void submitCorrection(){
		TerminalCorrectionCallback callback = new TerminalCorrectionCallback(this);
		// Builds the request from the stake id, the stake type, the type number as a string (row 3
		// gives "3") and the note with outer whitespace trimmed, so "  loose cable " becomes
		// "loose cable".
		RequestTask<Void, Void, String> task = new RequestTask<>(callback, ApiUrls.subBugAddParams(stakeId, stakeType, selectedType+"", correctionInput.getText().toString().trim()), this, false);
		task.execute();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_submit:
			if(selectedType==-1){
				ErrorHandler.showMessage("请选择错误信息类型....", this);
			}else{
				submitCorrection();
			}
			break;
		case R.id.ll_option_1:
			// Checking the button fires onCheckedChanged, which clears the other three before the
			// type is stored.
			option1Button.setChecked(true);
			selectedType = 1;
			break;
		case R.id.ll_option_2:
			option2Button.setChecked(true);
			selectedType = 2;
			break;
		case R.id.ll_option_3:
			option3Button.setChecked(true);
			selectedType = 3;
			break;
		case R.id.ll_option_4:
			option4Button.setChecked(true);
			selectedType = 4;
			break;

		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Only the newly checked button acts. The setChecked(false) calls below re-enter this
		// method with isChecked false and fall through, so there is no loop.
		if(isChecked){
			switch (button.getId()) {
			case R.id.rb_option_1:
				option3Button.setChecked(!isChecked);
				option2Button.setChecked(!isChecked);
				option4Button.setChecked(!isChecked);
				break;
			case R.id.rb_option_2:
				option1Button.setChecked(!isChecked);
				option3Button.setChecked(!isChecked);
				option4Button.setChecked(!isChecked);
				break;
			case R.id.rb_option_3:
				option1Button.setChecked(!isChecked);
				option2Button.setChecked(!isChecked);
				option4Button.setChecked(!isChecked);
				break;
			case R.id.rb_option_4:
				option1Button.setChecked(!isChecked);
				option2Button.setChecked(!isChecked);
				option3Button.setChecked(!isChecked);
				break;
			default:
				break;
			}
		}
		
	}
	
	/**
	 * Has the public void method-with-View signature that an android:onClick attribute in a layout
	 * needs, and ignores the view passed in.
	 */
	public void finish(View view){
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The class name is passed as a literal, so it will not follow a rename of the class.
		b_2.b("TerminalCorrectionActivity");
		b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		b_2.a("TerminalCorrectionActivity");
		b_2.b(this);
	}

}
