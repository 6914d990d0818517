/*
 * Closes a SweetAlertDialog and then opens LoginActivity, using the Context given at construction
 * rather than ErrorHandler's shared field.
 */
package com.jalrivia.dz.util;

import android.content.Context;
import android.content.Intent;

import com.jalrivia.dz.activity.LoginActivity;
import com.jalrivia.dz.view.sweet.alert.SweetAlertClickListener;
import com.jalrivia.dz.view.sweet.alert.SweetAlertDialog;

class LoginRedirectListener implements SweetAlertClickListener {
	private final Context context;

    LoginRedirectListener(Context context) {
        this.context = context;
    }

	@Override
	public void onClick(SweetAlertDialog sDialog) {
		// The dialog is dismissed before the login screen is started.
		sDialog.dismiss();
		Intent i = new Intent(context, LoginActivity.class);
		context.startActivity(i);
		
	}

}
