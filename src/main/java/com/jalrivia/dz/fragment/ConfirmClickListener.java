/*
 * Confirm action of ChargingFragment's stop-charging dialog: closes the shared dialog, then calls
 * the presenter's fetchCommonJson for the fragment's record, with the fragment as callback.
 */
package com.jalrivia.dz.fragment;

import android.view.View;

import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class ConfirmClickListener implements View.OnClickListener {
	final ChargingFragment fragment;

	ConfirmClickListener(ChargingFragment chargingFragment) {
		this.fragment=chargingFragment;
	}

	@Override
	public void onClick(View v) {
		AlertDialogHelper.getInstance().dismissDialog();
		fragment.presenter.fetchCommonJson(fragment.context, fragment.recordId+"", fragment);
	}
}
