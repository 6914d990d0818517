/*
 * Runs the blocking Alipay PayTask.pay call off the main thread, then reads the result status.
 * Each outcome is posted back with runOnUiThread, so listener methods and the follow-up request
 * run on the UI thread. Status 9000 continues with the owner's loadEnergyAndPay; every other
 * status ends in the listener's onFail.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.jalrivia.dz.third.alipay.PayResult;
import com.jalrivia.dz.util.AlipayResultParser;
import com.jalrivia.dz.util.LogUtil;

class AlipayThread extends Thread {
    final AlipayPayer owner;
    private final Context context;
    private final String orderInfo;

    AlipayThread(AlipayPayer chargePayUtil, String orderInfo, Context context) {
        this.owner = chargePayUtil;
        this.orderInfo = orderInfo;
        this.context=context;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(owner.activity);

        // Blocks this thread until the payment flow returns its result string.
        final String result = alipay.pay(orderInfo);

        LogUtil.logDebugWithTag("alipay",result);

        PayResult payResult = new PayResult(result);

        AlipayResultParser response=new AlipayResultParser(result);
        final String resultInfo = response.getResult();
        final String resultStatus = response.getResultStatus();
        LogUtil.logDebugWithTag("alipay_info", resultInfo);
        // Comparing from the literal side keeps a null status from throwing; a null status falls
        // through to the last branch.
        if ("9000".equals(resultStatus)) {
            // "9000"代表支付成功
            owner.activity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    owner.loadEnergyAndPay(context,owner.listener);
                }
            });
        } else if ("4000".equals(resultStatus)) {
            owner.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    owner.listener.onFail("服务器开了会儿小差，请稍后……");
                }
            });
        }
        else{
            //其他状态值则为支付失败
            owner.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The message comes from PayResult, while the status came from
                    // AlipayResultParser; both parse the same result string.
                    owner.listener.onFail(payResult.getMessage());
                }
            });
        }
    }
}
