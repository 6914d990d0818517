/*
 * Confirm action of ChargingFragment.showConfirm: closes the shared dialog and calls the
 * presenter's loadCommonJson for the fragment's record, with the fragment as callback.
 */
package com.jalrivia.dz.fragment;

import android.view.View;

import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class StartChargeListener implements View.OnClickListener {
	final ChargingFragment fragment;
	StartChargeListener(ChargingFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
		AlertDialogHelper.getInstance().dismissDialog();
		fragment.presenter.loadCommonJson(fragment.context, fragment.recordId+"", fragment);
	}

}
