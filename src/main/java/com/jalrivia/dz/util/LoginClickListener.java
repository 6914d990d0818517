/*
 * On click, opens LoginActivity from ErrorHandler's most recently stored context rather than the
 * dialog's own, then closes the shared AlertDialogHelper dialog; handleResponseWithCallback
 * attaches it for code 1.
 */
package com.jalrivia.dz.util;

import android.content.Intent;
import android.view.View;

import com.jalrivia.dz.activity.LoginActivity;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class LoginClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Intent i = new Intent(ErrorHandler.context, LoginActivity.class);
        ErrorHandler.context.startActivity(i);
        AlertDialogHelper.getInstance().dismiss();

    }
}
