/*
 * Runs the resend-code countdown on the phone-binding screen: each code 1 message shows the
 * remaining seconds on the disabled button and reschedules itself one second later while the
 * activity is not finishing.
 */
package com.jalrivia.dz.activity;

import android.os.Handler;
import android.os.Message;

class SmsCountdownHandler extends Handler {
    final BindPhoneNumActivity activity;

    SmsCountdownHandler(BindPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Starting from 60, it shows 60 down to 0 over 61 ticks; the tick after 0 resets
                // to 60 and enables the button again.
                if (this.activity.countdown < 0) {
                    this.activity.handler.removeMessages(1);
                    this.activity.countdown = 60;
                    this.activity.getCodeButton.setText("重新发送");
                    this.activity.getCodeButton.setEnabled(true);
                    return;
                }
                this.activity.getCodeButton.setEnabled(false);
                this.activity.getCodeButton.setText(String.valueOf(this.activity.countdown));
                this.activity.countdown--;
                if (!this.activity.isFinishing()) {
                    this.activity.handler.sendEmptyMessageDelayed(1, 1000);
                }
            default:
        }
    }
}
