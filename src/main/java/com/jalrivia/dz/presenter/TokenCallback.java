/*
 * Turns the hot-chargers response into a single string for a ResultCallback.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.util.JsonAnalysis;

class TokenCallback extends BaseHttpCallback<String> {

    final ChargeApi owner;
    private final ResultCallback callback;

    TokenCallback(ChargeApi owner, boolean isDialog, Context context, ResultCallback callback) {
        super(isDialog, context);
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * If parseSeekNames returns null, neither onSuccess nor onError fires, and the caller gets no
     * answer.
     */
    @Override
    public void onSuccessResponse(com.b.a.d.h<String> responseInfo) {
       // parseSeekNames builds a StringBuffer from the payload, and toString hands its whole
       // contents to onSuccess as one string.
       StringBuffer elements = JsonAnalysis.parseSeekNames(responseInfo.a);
        if (elements != null) {
            callback.onSuccess(elements.toString());
        }
    }

    /**
     * On failure the raw payload is passed to onError without parsing.
     */
    @Override
    public void onFailureResponse(com.b.a.d.h<String> responseInfo) {
        callback.onError(responseInfo.a);
    }
}
