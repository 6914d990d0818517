/*
 * Stop action of the prompt ChargingFragment shows for reply code 16: closes the shared dialog and
 * calls the presenter's loadCommonJsonAlt for the fragment's record.
 */
package com.jalrivia.dz.fragment;

import android.view.View;

import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class StopChargeListener implements View.OnClickListener {
	final ChargingFragment fragment;

	StopChargeListener(ChargingFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
		AlertDialogHelper.getInstance().dismissDialog();
		fragment.presenter.loadCommonJsonAlt(fragment.context, fragment.recordId+"", fragment);
	}
}
