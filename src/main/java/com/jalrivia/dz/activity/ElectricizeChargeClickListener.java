/*
 * Closes the shared alert dialog, then opens the Alipay charge screen for a result.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;
import android.view.View;

import com.jalrivia.dz.util.LogUtil;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class ElectricizeChargeClickListener implements View.OnClickListener{
	final ElectricizeIntroActivity activity;
	ElectricizeChargeClickListener(ElectricizeIntroActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		AlertDialogHelper.getInstance().dismiss();
		Intent intent = new Intent(activity.context, AlipayChargeActivity.class);
		// Request code 1 identifies this return in the activity's onActivityResult.
		activity.startActivityForResult(intent, 1);
		LogUtil.logDebug("进入用户充值页面");
	}
}
