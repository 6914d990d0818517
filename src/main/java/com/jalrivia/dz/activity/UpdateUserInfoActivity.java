/*
 * Edits one profile field: real name, nickname or email, chosen by matching the "title" extra
 * against string resources. initViews fills the box from the UserInfoEntity singleton. Save sends
 * all three values through UserApi.loginUser, with the chosen one replaced by the input. onSuccess
 * stores the new value in the singleton, broadcasts nickname changes and closes the screen. A
 * title that matches none of the three shows no stored value, and save sends nothing.
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.PageCallback;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.presenter.UserApi;

public class UpdateUserInfoActivity extends BaseActivity implements View.OnClickListener, PageCallback {

	private ImageButton backButton;
	
    private TextView titleView;
    
    private String fieldType;
	
	private TextView saveButton;

	private EditText inputEdit;
    
    private Context context;

    private String currentValue;

    private String nameValue;

    private String nicknameValue;

    private String emailValue;

	@Override
	public void onPageStart() {
        // Shows the update-info message as the page starts.
        ErrorHandler.showMessage(getResources().getString(R.string.updateUserInfo),context);
	}

	@Override
	public void onPageEnd() {

	}
	
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.title_back_btn);
		titleView = (TextView) findViewById(R.id.title);
		inputEdit = (EditText) findViewById(R.id.input_edit_txt);
		saveButton = (TextView) findViewById(R.id.save_btn);
		
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		titleView.setText("修改资料");
        // The same three-way match appears in onClick and onSuccess; all three must stay in step.
        if (fieldType.equals(getResources().getString(R.string.realName))) {
            currentValue = UserInfoEntity.getInstance().getName();
        } else if (fieldType.equals(getResources().getString(R.string.nikeName))){
            currentValue = UserInfoEntity.getInstance().getNickName();
        } else if (fieldType.equals(getResources().getString(R.string.eMailBox))){
            currentValue = UserInfoEntity.getInstance().getEmail();
            // For email the hint is cleared, and the layout's filters are replaced by a length
            // limit of Integer.MAX_VALUE, which has no practical effect.
            inputEdit.setHint("");
            InputFilter[] filters = {new InputFilter.LengthFilter(Integer.MAX_VALUE)};
            inputEdit.setFilters(filters);
        }
        // A blank stored value leaves the box empty.
        if (!CommonUtils.isBlank(currentValue)) {
            inputEdit.setText(currentValue);
        }

	}

    @Override
    public void onClick(View v) {
		switch (v.getId()){
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.save_btn:
            // Blank stored values become "", so each request carries all three strings and
            // unedited fields are re-sent as they are.
            nameValue = CommonUtils.isBlank(UserInfoEntity.getInstance().getName())?"":UserInfoEntity.getInstance().getName();
            nicknameValue = CommonUtils.isBlank(UserInfoEntity.getInstance().getNickName())?"":UserInfoEntity.getInstance().getNickName();
            emailValue = CommonUtils.isBlank(UserInfoEntity.getInstance().getEmail())?"":UserInfoEntity.getInstance().getEmail();
            if (fieldType.equals(getResources().getString(R.string.realName))) {
                nameValue = inputEdit.getText().toString();
                UserApi.loginUser(context,this, nameValue, nicknameValue, emailValue, null);
            } else if (fieldType.equals(getResources().getString(R.string.nikeName))){
                nicknameValue = inputEdit.getText().toString();
                UserApi.loginUser(context,this, nameValue, nicknameValue, emailValue, null);
            } else if (fieldType.equals(getResources().getString(R.string.eMailBox))){
                emailValue = inputEdit.getText().toString();
                UserApi.loginUser(context,this, nameValue, nicknameValue, emailValue, null);
            }
			break;
		}

	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_update_userinfo);
        context = UpdateUserInfoActivity.this;
        fieldType = getIntent().getStringExtra("title");
        initViews();
	}

	@Override
	public void onError(String error) {
        // Failure text goes to the shared handler, and the screen stays open.
        ErrorHandler.handleResponse(error, context, null);
	}

	@Override
	public void onSuccess(String message) {
        ErrorHandler.handleResponse(message, context, null);
        // The value stored is the box's text at response time.
        if (fieldType.equals(getResources().getString(R.string.realName))) {
            UserInfoEntity.getInstance().setName(inputEdit.getText().toString());
        } else if (fieldType.equals(getResources().getString(R.string.nikeName))){
            UserInfoEntity.getInstance().setNickName(inputEdit.getText().toString());
            // Nickname changes also broadcast an update, so listening screens can refresh the
            // shown name.
            sendBroadcast(new Intent("com.jalrivia.dz.activity.FragmentMySetting.updateNikeName"));
        } else if (fieldType.equals(getResources().getString(R.string.eMailBox))){
            UserInfoEntity.getInstance().setEmail(inputEdit.getText().toString());
        }
        finish();
	}
	
}
