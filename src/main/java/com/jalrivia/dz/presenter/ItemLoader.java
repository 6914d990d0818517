/*
 * Requests status for txId through a RecommendApiImpl; the reply is handled by the
 * RecommendCallback class in this package.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.net.ChargerStateApi;
import com.jalrivia.dz.net.impl.RecommendApiImpl;

public class ItemLoader {
    private ChargerStateApi loader;
    com.jalrivia.dz.activity.callback.RecommendCallback view;

    public ItemLoader(com.jalrivia.dz.activity.callback.RecommendCallback recommendCallback) {
        this.loader = new RecommendApiImpl();
        this.view = recommendCallback;
    }

    public void loadItem(final int txId, Context context) {
        // This RecommendCallback is the class in this package, not the activity-side one stored in
        // view; the two share a simple name.
        RecommendCallback stStateCallback = new RecommendCallback(this, true, context);
        loader.fetchStatus(txId, stStateCallback);
    }
}
