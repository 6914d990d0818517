/*
 * Collects free-text feedback and submits it through UserApi, with a FeedBackCallback receiving
 * the outcome. The text is read into the content field when submit is clicked, and only non-blank
 * text is sent; blank input shows a message asking for feedback instead.
 */
package com.jalrivia.dz.activity;

import static com.jalrivia.dz.util.CommonUtils.isBlank;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.presenter.UserApi;

public class FeedBackActivity extends BaseActivity implements OnClickListener {

	private EditText contentEdit;
	private Button submitButton;
	private ImageButton backButton;
	private TextView titleText;
	/**
	 * Holds the text captured at the last submit click; submitFeedback sends this field, so it
	 * must be set before that call.
	 */
	private String content;
	private Context context;

	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.activity_base_backbutton);
		titleText = (TextView) findViewById(R.id.activity_base_titletextview);
		contentEdit = (EditText) findViewById(R.id.activity_feedback_contentedit);
		submitButton = (Button) findViewById(R.id.activity_feedback_submitbutton);

		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		titleText.setText("");
	}

	public void submitFeedback() {
		// A new callback and a new UserApi are created for every submission, each bound to this
		// activity.
		FeedBackCallback handler = new FeedBackCallback(this);
		UserApi loader = new UserApi();
		loader.sendRequest(context, handler, content);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_base_backbutton:
			finish();
			break;
		case R.id.activity_feedback_submitbutton:
			// Read at click time, so edits made after a submission are only sent by the next
			// click.
			content = contentEdit.getText().toString();
			if (!isBlank(content)) {
				submitFeedback();
			} else {
				// Nothing is sent for blank input.
				ErrorHandler.showMessage("请输入您的宝贵意见", context);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		context = this;
		initViews();
	}
}
