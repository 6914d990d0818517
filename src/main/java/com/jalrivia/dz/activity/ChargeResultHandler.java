/*
 * Main-thread handler for the Alipay charge screen that turns result codes into screen actions.
 */
package com.jalrivia.dz.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.jalrivia.dz.util.CommonUtils;

class ChargeResultHandler extends Handler {
    final AlipayChargeActivity activity;

    ChargeResultHandler(AlipayChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 2 returns RESULT_OK and closes. Message 88 asks for an amount. Other codes
        // are ignored.
        switch (msg.what) {
            case 2:
                // The result must be set before finish() for it to reach the caller's
                // onActivityResult; set afterwards, it would be lost.
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
                break;
            case 88:
                CommonUtils.showToast(this.activity, "请输入充值金额");
                break;
            default:
                break;
        }
    }
}
