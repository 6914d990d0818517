/*
 * Loads and refreshes thematic details through ActivityApiImpl. Results go to one ItemCallback
 * given at construction and shared by every request from this instance; the response adapters
 * reach it through the package-visible callback field.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.ItemCallback;
import com.jalrivia.dz.net.impl.ActivityApiImpl;
import com.jalrivia.dz.entity.ThematicDetailsEntity;
import com.jalrivia.dz.net.ReservationApi;

public class ThematicApi {

    /**
     * Domain and API
     */
    private ReservationApi api;
    ItemCallback<ThematicDetailsEntity> callback;

    public ThematicApi(ItemCallback<ThematicDetailsEntity> callback) {
        this.callback = callback;
        api = new ActivityApiImpl();
    }

    /**
     * The id is not sent with the request. It travels inside ThematicDetailsCallback and comes
     * back alongside the parsed entity.
     */
    public void fetchThematicDetails(int id, Context context) {
        ThematicDetailsCallback detailsCallback = new ThematicDetailsCallback(this, true, context, id);
        api.loadPendingRecords(detailsCallback);
    }

    public void refreshThematic(Context context) {
        ThematicRefreshCallback refreshCallback = new ThematicRefreshCallback(this, true, context);
        api.clearPendingRecords(refreshCallback);
    }

}
