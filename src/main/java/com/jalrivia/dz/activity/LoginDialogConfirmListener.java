/*
 * Confirm handler for the login prompt. It dismisses the dialog first, then starts LoginActivity
 * from the owning BaseActivity with a plain startActivity, so no result comes back to the caller.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;

import com.jalrivia.dz.view.sweet.alert.SweetAlertClickListener;
import com.jalrivia.dz.view.sweet.alert.SweetAlertDialog;

class LoginDialogConfirmListener implements SweetAlertClickListener {
    final BaseActivity baseActivity;

    LoginDialogConfirmListener(BaseActivity baseActivity) { this.baseActivity = baseActivity; }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        Intent intent = new Intent(baseActivity, LoginActivity.class);
        baseActivity.startActivity(intent);
    }
}
