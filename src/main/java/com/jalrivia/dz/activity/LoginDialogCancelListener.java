/*
 * Cancel handler for the prompt from BaseActivity.showLoginDialog. It only dismisses the dialog;
 * no login screen opens and the activity stays as it is.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.view.sweet.alert.SweetAlertClickListener;
import com.jalrivia.dz.view.sweet.alert.SweetAlertDialog;

class LoginDialogCancelListener implements SweetAlertClickListener {
    final BaseActivity baseActivity;

    LoginDialogCancelListener(BaseActivity baseActivity) { this.baseActivity = baseActivity; }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
