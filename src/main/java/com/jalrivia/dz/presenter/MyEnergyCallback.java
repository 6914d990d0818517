/*
 * Parses the energy response for MyEnergyLoader using that loader's own EnergyProvider and passes
 * a non-null result to the view's onEnergyLoaded; failures go to ErrorHandler.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.MyEnergyEntity;
import com.jalrivia.dz.util.ErrorHandler;

class MyEnergyCallback extends BaseHttpCallback<String> {
    final MyEnergyLoader loader;

    MyEnergyCallback(MyEnergyLoader myEnergyLoader, boolean showLoading, Context context) {
		super(showLoading, context);
		this.loader=myEnergyLoader;
	}
    
    @Override
	public void onSuccessResponse(final h<String> responseInfo) {
        MyEnergyEntity myEnergyEntity = loader.loader.getMyEnergy(responseInfo.a);
        // A null parse result is dropped without notifying the view.
        if (null != myEnergyEntity) {
            loader.view.onEnergyLoaded(myEnergyEntity);
        }
	}
	
	@Override
	public void onFailureResponse(final h<String> responseInfo) {
        ErrorHandler.handleResponseWithCallback(responseInfo.a, context, null, null);
	}
}
