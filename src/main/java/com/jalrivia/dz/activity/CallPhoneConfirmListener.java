/*
 * Confirm action for the call dialog: closes the shared dialog, then dials the configured phone
 * number directly.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class CallPhoneConfirmListener implements View.OnClickListener {
    final CallPhoneBridge owner;

    CallPhoneConfirmListener(CallPhoneBridge owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AlertDialogHelper.getInstance().dismiss();
        String p = OemSetting.getInstance().getPhone();
        // ACTION_CALL dials without further user input and throws a SecurityException if the
        // CALL_PHONE permission has not been granted.
        this.owner.activity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + p)));
    }
}
