/*
 * Result callback for loading the list in JpushInfoListActivity, where loadType decides how
 * results apply. Types 1 and 2 replace items, and type 2 also calls refreshListView. Any other
 * type appends a page and then calls refreshListView. On both paths a page of fewer than 10 items
 * turns off pull-to-load.
 */
package com.jalrivia.dz.activity;

import android.view.View;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.entity.JpushInfoEntity;

import java.util.ArrayList;

class JpushInfoLoadCallback implements ResultCallback {
    final JpushInfoListActivity activity;
    private final int loadType;

    JpushInfoLoadCallback(JpushInfoListActivity activity, int loadType){
        this.activity = activity;
        this.loadType = loadType;
    }

    @Override
    public void onError(String response) {
        ErrorHandler.handleResponseWithCallback(response, activity, null, null);
        activity.refreshListView();

        // When a replacing load fails, the rootLayout view is shown in place of the list.
        if (loadType == 1 || loadType == 2) {
            activity.rootLayout.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String response) {
        ArrayList<JpushInfoEntity> items = null;
        if (response != null) {
            items = JsonAnalysis.parseJpushInfos(response);
        }


        if (loadType == 1 || loadType == 2) {
            if (items != null && items.size() > 0) {
                // A page under 10 items is treated as the last one. For example 7 items turn
                // pull-to-load off, while exactly 10 leave it on.
                if (items.size() < 10) {
                    activity.listView.setPullLoadEnable(false);
                }

                activity.items.clear();
                activity.items.addAll(items);
                activity.adapter.notifyDataSetChanged();

                activity.rootLayout.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            } else {
                activity.rootLayout.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            }

            if (loadType == 2) {
                activity.refreshListView();
            }
        } else {
            if (items != null && items.size() > 0) {
                if (items.size() < 10) {
                    activity.listView.setPullLoadEnable(false);
                }

                // On the append path, a null or empty page leaves items unchanged, but
                // refreshListView still runs.
                activity.items.addAll(items);
                activity.adapter.notifyDataSetChanged();
            }
            activity.refreshListView();
        }
    }
}
