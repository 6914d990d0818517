/*
 * Starts two payment flows and holds the fields their callbacks read back. createOrder leads to
 * OrderCallback, which stores signedOrder and calls signAndPay; that starts an AlipayThread, whose
 * success path calls loadEnergyAndPay. createWxOrder sets api and rate, then requests a code whose
 * response is handled by PayOrderCallback.
 */
package com.jalrivia.dz.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalrivia.dz.activity.callback.SimpleCallback;
import com.jalrivia.dz.net.AddressResolver;
import com.jalrivia.dz.net.impl.PayApiImpl;
import com.jalrivia.dz.net.impl.EnergyApiImpl;

public class AlipayPayer {
    String signedOrder;
    Double rate;
    private com.tencent.c.b.f.a_2 api;
    Activity activity;
    SimpleCallback listener;
    AddressResolver signer;

    public AlipayPayer(SimpleCallback callback, Activity activity) {
        this.listener = callback;
        this.activity = activity;
        this.signer = new PayApiImpl();
    }

    final void signAndPay(Context context, double amount, String orderInfo) {
        final String payInfo = signer.formatCoordinate(amount);

        new AlipayThread(this, payInfo,context).start();
    }

    void loadEnergyAndPay(Context context, SimpleCallback callback) {
        EnergyApiImpl myEnergyApi = new EnergyApiImpl();
        EnergyCallback energyCallback = new EnergyCallback(this,true, context, callback);
        myEnergyApi.requestMyEnergy(energyCallback);
    }
    public void createOrder(Context context, Double amount) {
        OrderCallback orderCallback = new OrderCallback(this,true, activity, amount);
        // The expression "" + amount turns a Double such as 12.5 into "12.5"; a null amount
        // becomes the text "null".
        signer.fetchTerminal(orderCallback, "" + amount);
    }

    public void createWxOrder(Context context, Double amount) {
        api=com.tencent.c.b.f.b.a(context,null);
        // Set before the request is sent, because PayOrderCallback reads owner.rate when the
        // response arrives.
        rate=0.01;
        PayOrderCallback payOrderCallback=new PayOrderCallback(this,true,activity);
        signer.fetchTerminalByCode(payOrderCallback, ""+amount);
    }
}
