/*
 * Adapts a PageCallback to the ResultCallback interface. Each of the two outcomes is forwarded,
 * message unchanged, to the PageCallback method of the same name.
 */
package com.jalrivia.dz.presenter;

import com.jalrivia.dz.activity.callback.PageCallback;
import com.jalrivia.dz.activity.callback.ResultCallback;

class ForwardingCallback implements ResultCallback {

    private final PageCallback callback;

    ForwardingCallback(PageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String errMsg) {
        callback.onError(errMsg);
    }

    @Override
    public void onSuccess(String msg) {
        callback.onSuccess(msg);
    }
}
