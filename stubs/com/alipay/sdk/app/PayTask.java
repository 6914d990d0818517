// A stand-in for the payment SDK's pay call: no payment is made; pay() always answers "cancelled
// by the user" (status 6001), which the project reads as not paid. Only a test's own call to
// setAnswer may change that.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String UNPAID = "resultStatus={6001};memo={用户取消};result={}";
    private static String answer = UNPAID;

    /** For tests only: the text later pay() calls return; null restores the unpaid answer. */
    public static void setAnswer(String text) {
        answer = text == null ? UNPAID : text;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return answer;
    }
}
