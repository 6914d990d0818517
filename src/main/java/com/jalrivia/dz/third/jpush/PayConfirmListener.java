/*
 * Click handler for the payment confirmation dialog. It dismisses the dialog, then asks
 * ElectricizeService to load the record for the pushed entity's id. The receiver is the callback,
 * so its onJsonLoaded or onError handles the outcome.
 */
package com.jalrivia.dz.third.jpush;

import android.view.View;

import com.jalrivia.dz.entity.JpushInfoEntity;
import com.jalrivia.dz.presenter.ElectricizeService;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class PayConfirmListener implements View.OnClickListener {
	final MyReceiver receiver;
	private final JpushInfoEntity entity;

	PayConfirmListener(MyReceiver receiver, JpushInfoEntity entity) {
		this.receiver = receiver;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		AlertDialogHelper.getInstance().dismiss();
		ElectricizeService api = new ElectricizeService();
		api.loadCommonJson(receiver.currentActivity, entity.getId() + "", receiver);
	}
	 
}
