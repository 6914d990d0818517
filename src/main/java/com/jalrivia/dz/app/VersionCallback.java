/*
 * HTTP callback for the version request that passes response.a from each success or failure to the
 * checker's callback, so it reaches UpdateChecker.onSuccess or onError.
 */
package com.jalrivia.dz.app;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.config.BaseHttpCallback;

class VersionCallback extends BaseHttpCallback<String> {
    final UpdateChecker checker;

    VersionCallback(UpdateChecker checker, boolean cancelable,
            Context context) {
        super(cancelable, context);
        this.checker = checker;
    }

    @Override
    public void onSuccessResponse(h<String> response) {
        this.checker.callback.onSuccess(response.a);
    }

    @Override
    public void onFailureResponse(h<String> response) {
        this.checker.callback.onError(response.a);
    }
}
