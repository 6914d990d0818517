/*
 * loadCarTypes and loadProfile go through the one CarBrandApiImpl held in loader, while
 * sendFeedback builds a new CarBrandApiImpl on each call. Each request gets its own callback,
 * which reports back through the public view field.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.PreferenceCallback;
import com.jalrivia.dz.net.NoticeApi;
import com.jalrivia.dz.net.impl.CarBrandApiImpl;

public class ProfileLoader {
    public PreferenceCallback view;
    private NoticeApi loader;

    public ProfileLoader(PreferenceCallback preferenceCallback) {
        this.view = preferenceCallback;
        this.loader = new CarBrandApiImpl();
    }

    public void loadCarTypes(Context context) {
        CarTypeCallback callback = new CarTypeCallback(this,true, context);
        loader.loadNoticeList(callback);
    }

    public void sendFeedback(String simpleDate,String location,String origin,String lastLocation,String event,String photoUrl,String lastPhotoUrl,Context context) {
        IntroCallback commonListener = new IntroCallback(this,true, context);
        // The seven strings are passed in the order they arrive; swapping two of them changes what
        // the request sends.
        new CarBrandApiImpl().updateCarInfo(simpleDate,location,origin,lastLocation,event,photoUrl,lastPhotoUrl,commonListener);
    }

    public void loadProfile(Context context) {
        UserPreferenceCallback callback = new UserPreferenceCallback(this, true, context);
        loader.clearNoticeList(callback);
    }

}
