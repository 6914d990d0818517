/*
 * Builds its whole view tree in the constructor: a vertical layout holding a hidden title, a
 * hidden message and a row with cancel and confirm buttons, all padded by 16 dp. The chainable
 * setters change texts and visibility and store the two listeners. Both buttons report to the
 * dialog's own onClick, which picks a listener by comparing the clicked view with confirmButton.
 */
package com.jalrivia.dz.view.sweet.alert;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Alert with a title, a message and confirm/cancel buttons, built in code. The cancel button shows
 * only after showCancelButton(true). A button without a listener closes the dialog. Empty texts
 * keep the defaults ("确定", "取消", no title). type (1 error, 3 warning) does not change the look.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

	private final TextView titleView;
	private final TextView contentView;
	/**
	 * Package-visible so that AlertDialogHelper can pass each button to ButtonForwardListener,
	 * which hands it to callers as the clicked view.
	 */
	final Button confirmButton;
	final Button cancelButton;
	private SweetAlertClickListener confirmListener;
	private SweetAlertClickListener cancelListener;

	public SweetAlertDialog(Context context, int type) {
		super(context);
		// Must run before setContentView, because Dialog rejects window features requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Converts 16 dp to pixels. Density 2.0 gives 32 px; density 1.33 gives 21.28, which the
		// cast truncates to 21.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(padding, padding, padding, padding);
		titleView = new TextView(context);
		titleView.setTextSize(18);
		titleView.setGravity(Gravity.CENTER);
		titleView.setVisibility(View.GONE);
		contentView = new TextView(context);
		contentView.setGravity(Gravity.CENTER);
		contentView.setPadding(0, padding, 0, padding);
		contentView.setVisibility(View.GONE);
		cancelButton = new Button(context);
		cancelButton.setText("取消");
		cancelButton.setVisibility(View.GONE);
		cancelButton.setOnClickListener(this);
		confirmButton = new Button(context);
		confirmButton.setText("确定");
		confirmButton.setOnClickListener(this);
		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		// Zero width with equal weights splits the row in half. While cancel is GONE it takes no
		// space, and confirm spans the full row.
		buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		layout.addView(titleView);
		layout.addView(contentView);
		layout.addView(buttons);
		setContentView(layout);
	}

	public SweetAlertDialog setTitleText(String text) {
		titleView.setText(text);
		// A null or empty title hides the view, so no blank line is left above the message.
		titleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
		return this;
	}

	public SweetAlertDialog setContentText(String text) {
		contentView.setText(text);
		contentView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
		return this;
	}

	public SweetAlertDialog setCancelText(String text) {
		// Empty labels are ignored, so the button keeps its default text instead of going blank.
		if (!TextUtils.isEmpty(text)) {
			cancelButton.setText(text);
		}
		return this;
	}

	public SweetAlertDialog setConfirmText(String text) {
		if (!TextUtils.isEmpty(text)) {
			confirmButton.setText(text);
		}
		return this;
	}

	public SweetAlertDialog showCancelButton(boolean show) {
		cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
		return this;
	}

	public SweetAlertDialog setCancelClickListener(SweetAlertClickListener listener) {
		cancelListener = listener;
		return this;
	}

	public SweetAlertDialog setConfirmClickListener(SweetAlertClickListener listener) {
		confirmListener = listener;
		return this;
	}

	@Override
	public void onClick(View v) {
		// Any view other than confirmButton counts as cancel; only the two buttons register this
		// listener.
		SweetAlertClickListener listener = v == confirmButton ? confirmListener : cancelListener;
		if (listener != null) {
			listener.onClick(this);
		} else {
			// Without a listener the press simply closes the dialog.
			dismiss();
		}
	}
}
