/*
 * Click handler on the subscription apply screen that dismisses the shared alert dialog, then
 * dials the OemSetting phone number.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class SubscribeApplyCallListener implements View.OnClickListener {

	private final SubscribeApplyActivity activity;

	SubscribeApplyCallListener(SubscribeApplyActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		// 拨打电话号码
		AlertDialogHelper.getInstance().dismiss();
		String phone = OemSetting.getInstance().getPhone();
		// ACTION_CALL starts the call immediately with no dialer confirmation and needs the
		// CALL_PHONE permission granted.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		activity.startActivity(intent);
	}

}
