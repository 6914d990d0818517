/*
 * Parses the car type list response for ProfileLoader and passes it to the view's onCarTypeLoaded;
 * failures go to ErrorHandler.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.CarTypeEntity;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

class CarTypeCallback extends BaseHttpCallback<String> {
    private CarTypeEntity carType;
    final ProfileLoader owner;

    CarTypeCallback(ProfileLoader fg02UserProfileLoader, boolean showLoading, Context context) {
        super(showLoading, context);
        this.owner = fg02UserProfileLoader;
    }

    @Override
    public void onSuccessResponse(final h<String> responseInfo) {
        String qryResponse = responseInfo.a;

        // A null response body skips parsing and leaves the view unnotified.
        if (null != qryResponse) {
            carType = JsonAnalysis.parseCarTypes(qryResponse); //解析数据

            //获取车型列表成功
            if (null != carType.list) {
                owner.view.onCarTypeLoaded(carType);
            }
        }
    }

    @Override
    public void onFailureResponse(final h<String> responseInfo) {
        // Both trailing arguments are passed as null.
        ErrorHandler.handleResponseWithCallback(responseInfo.a,context,null,null);
    }
}
