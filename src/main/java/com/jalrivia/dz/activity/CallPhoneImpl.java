/*
 * JavaScript bridge for AboutUsActivity pages. When page script calls callPhone, it shows a dialog
 * with the dialog phone configured in OemSetting, and CallPhoneClickListener handles the user's
 * choice.
 */
package com.jalrivia.dz.activity;

import android.webkit.JavascriptInterface;

import com.jalrivia.dz.activity.jsinterface.CallPhone;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class CallPhoneImpl implements CallPhone {
    final AboutUsActivity activity;

    CallPhoneImpl(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    @JavascriptInterface
    public void callPhone(String phone) {
        CallPhoneClickListener listener = new CallPhoneClickListener(this);
        AlertDialogHelper.getInstance().show(listener, activity.context, OemSetting.getInstance().getDialogPhone(), "");

    }
}
