/*
 * Broadcast receiver that copies the smsCode extra into the activity's code field; a missing extra
 * yields null, which setText shows as empty.
 */
package com.jalrivia.dz.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SmsCodeReceiver extends BroadcastReceiver {
    final UserAccountFindOrRegActivity activity;

    SmsCodeReceiver(UserAccountFindOrRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.codeEdit.setText(intent.getStringExtra("smsCode"));
    }
}
