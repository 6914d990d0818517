/*
 * Converts the order-by-code response through the payer's signer. When that yields a result, it
 * calls resolveAddress with the payer's rate; otherwise it shows a fixed message that order
 * creation failed.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.util.ErrorHandler;

class PayOrderCallback extends BaseHttpCallback<String> {
    final AlipayPayer owner;

    PayOrderCallback(AlipayPayer chargePayUtil, boolean showLoading, Context context) {
        super(showLoading, context);
        this.owner = chargePayUtil;
    }

    @Override
    public void onSuccessResponse(final h<String> responseInfo) {
        String resultString = responseInfo.a;
        com.tencent.c.b.e.a_2 resp;
        if (null != (resp = owner.signer.geocode(resultString))) {
            // owner.rate is read at this point, so it holds whatever the latest createWxOrder call
            // set.
            owner.signer.resolveAddress(context,owner.rate, resp);
        } else {
            ErrorHandler.showMessage("生成订单失败", context);
        }
    }

    @Override
    public void onFailureResponse(h<String> responseInfo) {
        ErrorHandler.handleResponseWithCallback(responseInfo.a,context,null,null);
    }
}
