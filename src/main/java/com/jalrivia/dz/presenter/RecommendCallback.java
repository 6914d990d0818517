/*
 * Parses a recommendation response and passes the result to the owning ItemLoader's view.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.RecommendEntity;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

class RecommendCallback extends BaseHttpCallback<String> {

    final ItemLoader owner;

    RecommendCallback(ItemLoader owner, boolean isDialog, Context context) {
        super(isDialog, context);
        this.owner = owner;
    }

    @Override
    public void onSuccessResponse(com.b.a.d.h<String> responseInfo) {
        RecommendEntity recommendEntity = JsonAnalysis.parseRecommend(responseInfo.a);
        if (recommendEntity != null){
            // The view is read from the owner when the response arrives, not captured when this
            // adapter is built. A null parse result is dropped; failures go to ErrorHandler with
            // the inherited context field.
            owner.view.onRecommendLoaded(recommendEntity);
        }
    }

    @Override
    public void onFailureResponse(com.b.a.d.h<String> responseInfo) {
        ErrorHandler.handleResponseWithCallback(responseInfo.a, context, null, null);
    }

}
