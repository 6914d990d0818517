/*
 * Callback that fills the record list of MyElectricizeRecordActivity. On success it replaces
 * activity.records with the parsed list, builds a new ElectricizeRecordAdapter over it and shows
 * the list, or shows footerLayout when nothing comes back. On error it stops the refresh, hides
 * the list and shows the footer before ErrorHandler reports the response.
 */
package com.jalrivia.dz.activity;

import android.view.View;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

class MyElectricizeRecordCallback implements ResultCallback {
    final MyElectricizeRecordActivity activity;

    MyElectricizeRecordCallback(MyElectricizeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String response) {
        activity.recordList.stopRefresh();
        activity.recordList.setVisibility(View.GONE);
        activity.footerLayout.setVisibility(View.VISIBLE);

        ErrorHandler.handleResponseWithCallback(response, activity, null, null);
    }

    @Override
    public void onSuccess(String response) {

        // A null response leaves records, adapter and views as they were.
        if (response != null) {
            activity.records = JsonAnalysis.parseElectricizeRecords(response);

            if (activity.records.size() > 0) {
                // Fewer than 10 records turn pull-to-load off; for example 4 records do, while 10
                // keep it on.
                if (activity.records.size() < 10) {
                    activity.recordList.setPullLoadEnable(false);
                }

                activity.recordList.setVisibility(View.VISIBLE);
                activity.footerLayout.setVisibility(View.GONE);

                // A new adapter is made over the same list object stored in activity.records, so
                // MyElectricizeRecordHandler's removals show up in this adapter.
                activity.adapter = new ElectricizeRecordAdapter(activity, activity.records);

                activity.recordList.setAdapter(activity.adapter);
                activity.recordList.stopRefresh();
                activity.recordList.setRefreshTime(CommonUtils.getCurrentDateTime());
            } else {
                activity.recordList.setVisibility(View.GONE);
                activity.footerLayout.setVisibility(View.VISIBLE);
                activity.recordList.stopRefresh();
            }
        }
    }
}
