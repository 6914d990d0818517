/*
 * Parses the profile preference response for ProfileLoader and passes a non-null
 * UserPreferenceEntity to the view's onPreferenceLoaded. Failures go to ErrorHandler with both
 * trailing arguments null.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.UserPreferenceEntity;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

class UserPreferenceCallback extends BaseHttpCallback<String> {
    final ProfileLoader owner;

    UserPreferenceCallback(ProfileLoader fg02UserProfileLoader, boolean showLoading, Context context) {
        super(showLoading, context);
        this.owner = fg02UserProfileLoader;
    }

    @Override
    public void onSuccessResponse(final h<String> responseInfo) {
        String qryResponse = responseInfo.a;

        UserPreferenceEntity userPreferenceEntity;
        // Assigns and null-checks in one step; when parsing yields null, the view is not notified
        // and no error is shown.
        if (null != (userPreferenceEntity = JsonAnalysis.parseUserPreference(qryResponse))) {
            //获取个性配置成功
            owner.view.onPreferenceLoaded(userPreferenceEntity);
        }
    }

    @Override
    public void onFailureResponse(final h<String> responseInfo) {
        ErrorHandler.handleResponseWithCallback(responseInfo.a,context,null,null);
    }
}
