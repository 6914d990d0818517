/*
 * Turns a charger search response into a list of ChargeInfoEntity for a ChargeSelectCallback. A
 * failure passes its raw payload text on unchanged.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.ChargeSelectCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.util.JsonAnalysis;

import java.util.List;

class ChargeInfoCallback extends BaseHttpCallback<String> {

    /**
     * Holds the ChargeApi that created this adapter; nothing in this class reads it.
     */
    final ChargeApi owner;
    private final ChargeSelectCallback callback;

    ChargeInfoCallback(ChargeApi owner, boolean isDialog, Context context, ChargeSelectCallback callback) {
        super(isDialog, context);
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * A null list from parseChargeList produces no callback at all. An empty but non-null list is
     * still delivered.
     */
    @Override
    public void onSuccessResponse(com.b.a.d.h<String> responseInfo) {
       // The string payload held in field a is what gets parsed; this parse is the only step
       // between the network reply and the UI.
       List<ChargeInfoEntity> items = JsonAnalysis.parseChargeList(responseInfo.a);
        if (items != null) {
            callback.onChargesLoaded(items);
        }
    }

    @Override
    public void onFailureResponse(com.b.a.d.h<String> responseInfo) {
        String msg = responseInfo.a;
        // The failure payload goes to onChargeFailed without parsing, exactly as it arrived.
        callback.onChargeFailed(msg);
    }
}
