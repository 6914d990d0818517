/*
 * Parses the "lists" field of a newest-charger response into ChargeDetailEntity objects for a
 * ChargeDetailCallback. A parse that returns null and a failed request both end in onDetailFailed
 * with the raw response string, so each handled response gives exactly one answer.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.ChargeDetailCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.ChargeDetailEntity;
import com.jalrivia.dz.entity.HttpClientEntity;
import com.jalrivia.dz.util.JsonAnalysis;

import java.util.List;

class ChargeListCallback extends BaseHttpCallback<String> {

    final UserApi owner;
    private final ChargeDetailCallback callback;

    ChargeListCallback(UserApi owner, boolean isDialog, Context context, ChargeDetailCallback callback) {
        super(isDialog, context);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccessEntity(HttpClientEntity<String> entity) {
        // fromJsonField reads the named field and converts it with the type from
        // ChargeDetailTypeToken. The unchecked cast depends on that token describing
        // List<ChargeDetailEntity>.
        List<ChargeDetailEntity> chargeDetailEntities = (List<ChargeDetailEntity>) JsonAnalysis.fromJsonField((String) entity.getResponseInfo().a, new ChargeDetailTypeToken(this).getType(), "lists");
        if (chargeDetailEntities != null){
            callback.onDetailLoaded(chargeDetailEntities);
        } else {
            callback.onDetailFailed((String) entity.getResponseInfo().a);
        }
    }

    @Override
    public void onFailureEntity(HttpClientEntity<String> entity) {
        callback.onDetailFailed((String) entity.getResponseInfo().a);
    }

}
