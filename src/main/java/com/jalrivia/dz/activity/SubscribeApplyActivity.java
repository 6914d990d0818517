/*
 * Lets a user reserve a charging stake. initContent shows the user's energy value, or "0" when not
 * logged in, reads the stake id from the intent, and sets the title, icon and service phone. The
 * reserve button sends a RequestTask built from ApiUrls.reserveStartParams(stakeId). When logged
 * out it opens LoginActivity with request code 1, so onActivityResult can refresh the energy
 * value. showDialog builds a recharge dialog whose close and pay rows route back into onClick.
 */
package com.jalrivia.dz.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.a.f_2;
import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.util.RequestTask;
import com.jalrivia.dz.util.ResponseCallback;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

/**
 * 預約電樁詳細信息頁
 */
public class SubscribeApplyActivity extends SubscribeSuperActivity implements OnClickListener,
		ResponseCallback {

	/** 展示用户能量值对象集合 */
	@com.b.a.g.a.d(a = R.id.subscribe_energy_textview)
	private TextView energyView;
	/** 电话的控件对象 */
	@com.b.a.g.a.d(a = R.id.dial_layout)
	private TextView callButton;
	/** 预约按钮 **/
	@com.b.a.g.a.d(a = R.id.subscribe_confirm_seat_button)
	private TextView subscribeButton;

	/** 从上个界面获取到的对象（电桩的实体类） */
	private ChargeInfoEntity terminalEntity;
	/**
	 * 詳細
	 */
	private ChargeInfoEntity detailsEntity;
	/** 设置dialog界面对象的view对象 */
	private View dialogView;
	/** 声明对象dialog对象 */
	private Dialog dialog;

	/** 充电桩的id号 */
	private int stakeId;

	@Override
	protected void initContent() {
		// Logged-in users see their stored energy value; everyone else sees "0".
		if (UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
			// 获取用户能量值
			String energyValue = UserInfoEntity.getInstance().getEnergy();
			// 展示用户当前能量值
			energyView.setText(energyValue);
		} else {
			energyView.setText("0");
		}

		// TERMINAL_ENTITY takes precedence; DETAILS_ENTITY supplies the id only when it is absent.
		Bundle bundle = getIntent().getExtras();
		detailsEntity = (ChargeInfoEntity) bundle.get("DETAILS_ENTITY");
		terminalEntity = (ChargeInfoEntity) bundle.get("TERMINAL_ENTITY");
		// 判断从哪個界面跳转进来的
		if (terminalEntity != null) {
			stakeId = terminalEntity.getId();
		} else {
			stakeId = detailsEntity.getId();
		}
		showTitle("预约充电");
		setIconRes(R.drawable.swtich_to_main);
		// 赋值
		callButton.setText(OemSetting.getInstance().getDialogPhone());
	}

	@Override
	protected View createContentView() {
		// bindListeners runs only after f_2.a has been given the inflated view, and it
		// dereferences the annotated view fields.
		View contentView = View.inflate(this, R.layout.activity_subscribe_apply, null);
		f_2.a(this, contentView);
		// 初始化设置监听事件
		bindListeners();
		return contentView;
	}

	/**
	 * 给界面(子孩子)所有的控件添加监听
	 */
	private void bindListeners() {
		// 预约按钮
		subscribeButton.setOnClickListener(this);
		// 不需设置预约標題
		titleView.setVisibility(View.GONE);
		// 呼叫
		callButton.setOnClickListener(this);
	}

	// 点击返回按钮的实现
	public void finish(View v) {
		// Overload taking a View, so it can act as a click handler; it simply closes the activity.
		this.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 matches the login launch in onClick; only a RESULT_OK return refreshes
		// the energy text.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				// 登录返回:
				// 获取用户能量值对象集合
				String energyValue = UserInfoEntity.getInstance().getEnergy();
				// 展示用户当前能量值
				energyView.setText(energyValue);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.subscribe_confirm_seat_button:
				// Reserving needs a login; otherwise LoginActivity opens and its result comes back
				// to onActivityResult.
				if (UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
					// 用户预约提交数据（获取到用户的信息）
					subscribe();
				} else {
					// 用户没有登陆
					Intent toLogin = new Intent(this, LoginActivity.class);
					startActivityForResult(toLogin, 1);
				}
				break;
			case R.id.dial_layout:
				// The call dialog shows the configured service phone, and
				// SubscribeApplyCallListener, built with this activity, handles the confirm
				// action.
				SubscribeApplyCallListener listener = new SubscribeApplyCallListener(this);
				AlertDialogHelper
						.getInstance()
						.showCallDialog(listener, this, OemSetting.getInstance().getDialogPhone(), "呼叫");
				break;
			// dialog is assigned only in showDialog, whose close row sends clicks here.
			case R.id.msg_cancel_layout:
				dialog.dismiss();
				break;
			case R.id.alipay_layout:
				// The energy text is refreshed right after startActivity returns, from the value
				// UserInfoEntity holds at that moment.
				startActivity(new Intent(this, AlipayChargeActivity.class));
				// 获取用户能量值对象集合
				String energyValue = UserInfoEntity.getInstance().getEnergy();
				// 展示用户当前能量值
				energyView.setText(energyValue);
				break;
		}
	}

	/**
	 * 用户点击弹出充值界面
	 */
	final void showDialog(String energyUnit) {
		// Each call creates a new Dialog and stores it in dialog so that the close row's click,
		// routed to onClick, can dismiss it; energyUnit is the text shown in the description view.
		dialog = new Dialog(this);
		dialogView = View.inflate(this, R.layout.custom_energy_dialog, null);
		TextView desView = (TextView) dialogView.findViewById(R.id.dialog_energy_descrip);
		RelativeLayout closeBut = (RelativeLayout) dialogView.findViewById(R.id.msg_cancel_layout);
		RelativeLayout goPay = (RelativeLayout) dialogView.findViewById(R.id.alipay_layout);
		desView.setText(energyUnit);

		closeBut.setOnClickListener(this);
		goPay.setOnClickListener(this);

		// 去掉dialog标题
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置dialog界面布局
		dialog.setContentView(dialogView);
		dialog.show();
	}

	/**
	 * 预约(桩)
	 */
	private void subscribe() {
		// Sends the reservation request for stakeId; the response is handled by a
		// SubscribeApplyCallback built with this activity.
		SubscribeApplyCallback callback = new SubscribeApplyCallback(this);
		new RequestTask<>(callback, ApiUrls.reserveStartParams(stakeId), this, false).execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the calls in onPause under the same tag string.
		b_2.a("SubscribeApplyActivity");
		b_2.b(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		b_2.b("SubscribeApplyActivity");
		b_2.a(this);
	}


}
