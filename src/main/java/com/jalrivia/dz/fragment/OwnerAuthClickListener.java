/*
 * Opens the owner authentication screen from a click, passing type 1 and the current user's audit
 * value, then closes the shared alert dialog.
 */
package com.jalrivia.dz.fragment;

import android.content.Intent;
import android.view.View;

import com.jalrivia.dz.activity.OwnerAuthenticationActivity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class OwnerAuthClickListener implements View.OnClickListener {
	final StakeMapFragment host;

	OwnerAuthClickListener(StakeMapFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(host.context, OwnerAuthenticationActivity.class);
		// Brings an existing instance of that activity to the front instead of stacking another.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.putExtra("type", 1);
		intent.putExtra("audit", UserInfoEntity.getInstance().getAudit());
		host.context.startActivity(intent);
		AlertDialogHelper.getInstance().dismiss();
	}
}
