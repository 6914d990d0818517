/*
 * Lets the user bind a phone number to their account using a password and an SMS verification
 * code. `initViews` wires the listeners. The submit button is enabled only while the code field
 * holds non-blank text. The get-code button calls `UserApi.validateAndQuery` only while
 * `countdown` is at least 60. Submit sends `bindAccount` once `checkPassword` accepts the
 * password. Results come back through the `TerminalCallback` methods: success sets `RESULT_OK` and
 * closes the screen, errors go to `ErrorHandler`, `onItemRemoved` posts message 1 to the countdown
 * handler, and `onRefreshList` shows a phone-format message.
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.TerminalCallback;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.presenter.UserApi;

/**
 * 手机号码绑定
 */
public class BindPhoneNumActivity extends BaseActivity implements  
										TextWatcher, 
										View.OnClickListener,
										CompoundButton.OnCheckedChangeListener,
										TerminalCallback
{
	
	
	/**用户请求*/
	private UserApi accountRequest;
	
	
	/**返回*/
	private ImageButton backButton;
	/**提交 **/
	private Button submitButton;
	/**手机号 */
	private EditText phoneEdit;
	/**密码*/
	private EditText passwordEdit;
	/**验证码*/
	private EditText codeEdit; 
	/** 显示密码 */
	private CheckBox showPasswordCheck;
	/**协议*/
	private TextView protocolLink;
	/**标题头*/
	private TextView titleText;
	
	
	
	/**
	 * Set to this activity in `onCreate` and passed to `UserApi` and `ErrorHandler` by the request
	 * and callback methods.
	 */
	private Context context;
	/**电话*/
	private String phoneNumber;
	/**密码 */
	private String password;
	/**验证码 */
	private String code;
	
	

	/**
	 * Must run after `setContentView`. Only `codeEdit` gets the text watcher, so editing the phone
	 * or password fields never changes the submit button state.
	 */
	public void initViews() 
	{
		
		titleText = (TextView) findViewById(R.id.titleText);
		backButton = (ImageButton) findViewById(R.id.backButton);
		phoneEdit = (EditText) findViewById(R.id.phoneEdit);
		passwordEdit = (EditText) findViewById(R.id.passwordEdit);
		codeEdit = (EditText)findViewById(R.id.register_code_edt);
		getCodeButton = (Button)findViewById(R.id.register_code_get_button);
		submitButton = (Button) findViewById(R.id.commit_btn);
		protocolLink = (TextView) findViewById(R.id.protocol);
		showPasswordCheck = (CheckBox) findViewById(R.id.showPassword);
		showPasswordCheck.setOnCheckedChangeListener(this);
		// Submit starts disabled and stays so until `afterTextChanged` sees a non-blank code.
		submitButton.setEnabled(false);
		
		backButton.setOnClickListener(this);
		protocolLink.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this); 
		codeEdit.addTextChangedListener(this);
		titleText.setText("绑定手机号");

	}

	@Override
	public void onItemSelected(String response) 
	{
		 ErrorHandler.handleResponseWithCallback(response,  context, null,  null);
		 
	}

	@Override
	public void onSuccess(String response)
	{
		// The result is set before `finish` so a caller that started this screen for a result sees
		// the successful bind.
		setResult( RESULT_OK ) ;
		finish();
	}

	@Override
	public void onError(String response) 
	{
		ErrorHandler.handleResponse(response,  context,  null);

	}

		/**验证码获取计时*/
		int  countdown = 60 ;
		
		/**
		 * Receives message 1 from `onItemRemoved`; it is built with this activity.
		 */
		Handler handler = new SmsCountdownHandler(this);
		
		/**获取验证码按钮*/
		Button getCodeButton;
	  
	
	
	@Override
	public void afterTextChanged(Editable paramEditable) 
	{
	    // The text is trimmed first, so a code of only spaces, such as "  ", keeps submit
	    // disabled.
	    String str  = codeEdit.getText().toString().trim(); ;
	    
		if(!CommonUtils.isBlank(str))
		{   
			submitButton.setEnabled(true);
		}else
			{
				submitButton.setEnabled(false);
			}
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) 
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) 
	{
		
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		if (isChecked) 
			{
				passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}else 
				{
					passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
			// Moves the cursor to the end of the text after the input type switches between
			// visible and hidden password.
			passwordEdit.setSelection(passwordEdit.getText().length());
		
	}

	//点击事件
	@Override
	public void onClick(View view) 
	{
		
		switch (view.getId())
		{
			case R.id.backButton://返回键事件
			{
				finish();
				break;
			}
		
			case R.id.commit_btn:
			{
				// Only the password is trimmed; the phone number and code are sent exactly as
				// typed.
				phoneNumber = phoneEdit.getText().toString() ;
				password = passwordEdit.getText().toString().trim();
				code = codeEdit.getText().toString() ;
				
				// `bindAccount` runs only when `checkPassword` returns true; the phone and code
				// are not checked at this step.
				boolean isPhone = this.checkPassword(password) ;
				if(isPhone == true)
				 {	 
					accountRequest.bindAccount(this,  context, phoneNumber, password, code) ;
				}
				
				break ;
			}
			
			case R.id.protocol: 
			{
				Intent intent = new Intent(this, ProtocolActivity.class); 
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				break ;
			}
			
			case R.id.register_code_get_button:
			{
               
				// `countdown` starts at 60, so a code request is sent only while it is still at 60
				// or more.
				if ( countdown >= 60) 
					{
						phoneNumber = phoneEdit.getText().toString() ;
						// `validateAndQuery` is called statically on `UserApi`, not on
						// `accountRequest`.
						UserApi.validateAndQuery(this,  context, phoneNumber);
						
				    }	
						break;
				}
		  }
		
	}

	@Override
	public void onRefreshList() 
	{
	   ErrorHandler.showMessage("对不起，您输入的号码格式不正确", context);
		
	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_phone_num);
		// `context` and `accountRequest` are set before `initViews`, so both exist before any
		// listener can fire.
		context = this ;
		accountRequest = new UserApi();
		initViews();
		
	}


	@Override
	public void onClearAll() 
	{
		
	}


	@Override
	public void onItemError(String response) 
	{
		ErrorHandler.handleResponseWithCallback(response,  context, null,  null);
		
	}


	@Override
	public void onItemRemoved(String response )
	{
		// Message 1 goes to `SmsCountdownHandler` through `handler`.
		handler.sendEmptyMessage(1) ;
		
	}


	@Override
	public void onTipShown(String errorTip) 
	{
		 
	}
}
