/*
 * Takes the order response for AlipayPayer, formats it through the payer's signer, and starts the
 * payment with the amount captured at construction.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.util.ErrorHandler;

class OrderCallback extends BaseHttpCallback<String> {
    final AlipayPayer owner;
    private final Double amount;

    OrderCallback(AlipayPayer chargePayUtil, boolean showLoading, Context context, Double money) {
        super(showLoading, context);
        this.owner = chargePayUtil;
        this.amount = money;
    }

    @Override
    public void onSuccessResponse(final h<String> response) {
        String orderInfo = response.a;
        // Stored on the owner before signAndPay, so the formatted order stays on the payer after
        // this callback ends.
        owner.signedOrder =owner. signer.formatAddress(orderInfo);
        owner.signAndPay(context, amount, owner.signedOrder);
    }

    @Override
    public void onFailureResponse(h<String> responseInfo) {
        ErrorHandler.handleResponseWithCallback(responseInfo.a,context,null,null);
    }
}
