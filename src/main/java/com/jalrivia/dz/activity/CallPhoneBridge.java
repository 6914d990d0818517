/*
 * JavaScript bridge for the web page: callPhone opens a confirm dialog with the configured dialog
 * text, and the confirm listener places the call.
 */
package com.jalrivia.dz.activity;

import android.view.View;
import android.webkit.JavascriptInterface;

import com.jalrivia.dz.activity.jsinterface.CallPhone;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

class CallPhoneBridge implements CallPhone {
    final WeOrDirectionActivity activity;

    CallPhoneBridge(WeOrDirectionActivity activity) {
        this.activity = activity;
    }

    @Override
    @JavascriptInterface
    public void callPhone(String phoneNumber) {
        // The number passed in from the page is not used; the dialed number comes from OemSetting.
        View.OnClickListener listener = new CallPhoneConfirmListener(this);
        AlertDialogHelper.getInstance().show(listener, this.activity.context, OemSetting.getInstance().getDialogPhone(), "呼叫");
    }
}
