/*
 * Tells the owner's ItemCallback that a clear request finished, through onNotify, without reading
 * the response body.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.util.ErrorHandler;

class ThematicRefreshCallback extends BaseHttpCallback<String> {

    final ThematicApi owner;

    ThematicRefreshCallback(ThematicApi owner, boolean isDialog, Context context) {
        super(isDialog, context);
        this.owner = owner;
    }

    @Override
    public void onSuccessResponse(com.b.a.d.h<String> responseInfo) {
        owner.callback.onNotify();
    }

    /**
     * Failures go to ErrorHandler with the inherited Context rather than to the ItemCallback.
     */
    @Override
    public void onFailureResponse(com.b.a.d.h<String> responseInfo) {
        ErrorHandler.handleResponseWithCallback(responseInfo.a, context, null, null);
    }

}
