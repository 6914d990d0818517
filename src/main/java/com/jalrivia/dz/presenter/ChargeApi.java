/*
 * Starts two charger network requests. Each one gets a new response adapter that turns the raw
 * reply into calls on the caller's UI callback. Both adapters are created with the dialog flag set
 * to true.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.ChargeSelectCallback;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.net.ChargerSearchRequests;

public class ChargeApi {

    /**
     * Netwark request
     */

    private ChargerSearchRequests api = new ChargerSearchRequests();

    public void fetchTokenInfo(Context context, ResultCallback resultCallback){
        TokenCallback tokenCallback = new TokenCallback(this, true, context, resultCallback);
        api.fetchHotChargers(tokenCallback);
    }

    /**
     * The four corner coordinates and the page number are passed on unchanged as strings, with no
     * parsing or range check here.
     */
    public void fetchChargeInfo(Context context, ChargeSelectCallback chargeSelectCallback,
                                    String topLeftLat, String topLeftLng,
                                    String bottomRightLat, String bottomRightLng,
                                    String pageNo) {
        ChargeInfoCallback chargeInfoCallback = new ChargeInfoCallback(this, true, context, chargeSelectCallback);
        api.searchChargersPaged(chargeInfoCallback, topLeftLat, topLeftLng, bottomRightLat, bottomRightLng, pageNo);
    }
}
