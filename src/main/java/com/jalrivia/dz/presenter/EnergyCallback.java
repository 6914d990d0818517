/*
 * Refreshes the stored energy value after a successful payment. On success it reads the "energy"
 * field from the response JSON into the UserInfoEntity singleton. On both success and failure it
 * then calls the listener's onBegin.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.SimpleCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.UserInfoEntity;

import org.json.JSONException;
import org.json.JSONObject;

class EnergyCallback extends BaseHttpCallback<String> {
    final AlipayPayer owner;
    private final SimpleCallback listener;

    EnergyCallback(AlipayPayer chargePayUtil, boolean showLoading, Context context, SimpleCallback simpleCallback) {
        super(showLoading, context);
        this.owner = chargePayUtil;
        this.listener = simpleCallback;
    }

    @Override
    public void onSuccessResponse(final h<String> response) {
        String qryResponse = response.a;

        try {
            JSONObject jsonObject = new JSONObject(qryResponse.toString());
            String energy = jsonObject.getString("energy");  //能量
            // A missing "energy" key or malformed JSON throws JSONException, which is only
            // printed; the stored energy then keeps its old value.
            UserInfoEntity.getInstance().setEnergy(energy);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached after a parse error as well.
        listener.onBegin();
    }

    @Override
    public void onFailureResponse(h<String> responseInfo) {
        listener.onBegin();
    }
}
