/*
 * Reports the result of a charger lock or unlock request back through a TextCallback.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.TextCallback;
import com.jalrivia.dz.config.BaseHttpCallback;

class ContentCallback extends BaseHttpCallback<String> {

    final ContentLoader owner;
    private final TextCallback callback;

    ContentCallback(ContentLoader owner, boolean isDialog, Context context, TextCallback callback) {
        super(isDialog, context);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccessResponse(com.b.a.d.h<String> responseInfo) {
        String msg = responseInfo.a;
        callback.onTextSubmitted(msg);
    }

    /**
     * Failure text goes to the same onTextSubmitted method as success. The receiver therefore sees
     * only a string and cannot tell the outcome from which method was called.
     */
    @Override
    public void onFailureResponse(com.b.a.d.h<String> responseInfo) {
        String errMsg = responseInfo.a;
        callback.onTextSubmitted(errMsg);
    }
}
