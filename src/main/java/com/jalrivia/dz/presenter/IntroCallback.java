/*
 * Handles the response to ProfileLoader.sendFeedback. Both outcomes go through ErrorHandler; on
 * success, the "intro" field of the body is also passed to the view's onPreferenceFailed.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

class IntroCallback extends BaseHttpCallback<String> {
    final ProfileLoader owner;

    IntroCallback(ProfileLoader fg02UserProfileLoader, boolean showLoading, Context context) {
        super(showLoading, context);
        this.owner = fg02UserProfileLoader;
    }

    @Override
    public void onSuccessResponse(final h<String> response) {

        // ErrorHandler sees the body first; the field is then extracted from the same string.
        ErrorHandler.handleResponseWithCallback(response.a,context, null, null);

        String sErrorMsg = JsonAnalysis.parseStringField(response.a, "intro");
        owner.view.onPreferenceFailed(sErrorMsg);
    }

    @Override
    public void onFailureResponse(final h<String> response) {
        ErrorHandler.handleResponseWithCallback(response.a,context, null, null);
    }
}
