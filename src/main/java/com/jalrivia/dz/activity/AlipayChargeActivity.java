/*
 * Reads a top-up amount, checks that it parses as a number and passes it to
 * AlipayPayer.createOrder. This activity serves as both the click listener and the SimpleCallback
 * the payer reports to. UI steps go through ChargeResultHandler as numbered messages: 2 when the
 * payer begins, 88 when the amount is missing. Payer failures are shown as a toast.
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.SimpleCallback;
import com.jalrivia.dz.presenter.AlipayPayer;
import com.jalrivia.dz.util.CommonUtils;

/**
 * 充值: pays the typed amount through Alipay; a paid order returns RESULT_OK and closes.
 */
public class AlipayChargeActivity extends BaseActivity implements OnClickListener, SimpleCallback {
	Context context;
	private EditText moneyEdit;
	private AlipayPayer payer;
	/**
	 * Built with the field, so it exists before any click or payer callback can send it a message
	 * code.
	 */
	private Handler handler = new ChargeResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_alipay_charge_layout);
		context = this;
		payer = new AlipayPayer(this, this);
		moneyEdit = (EditText) findViewById(R.id.et_charge_money);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.bt_alipay_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.bt_alipay_submit:
			String money = moneyEdit.getText().toString().trim();
			Double amount = null;
			try {
				// Text such as "12.5" or "1e2" parses, while "abc" or "" throws and leaves amount
				// null for the check below.
				amount = Double.valueOf(money);
			} catch (NumberFormatException e) {
			}
			// A blank or unreadable amount asks for one (message 88).
			if (CommonUtils.isBlank(money) || amount == null) {
				handler.sendEmptyMessage(88);
			} else {
				payer.createOrder(context, amount);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBegin() {
		// The payer calls this when it starts the order; message 2 goes to ChargeResultHandler.
		handler.sendEmptyMessage(2);
	}

	@Override
	public void onFail(String errorMsg) {
		CommonUtils.showToast(context, errorMsg);
	}
}
