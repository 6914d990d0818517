/*
 * Handler for MyElectricizeRecordActivity. Message 0 carries in obj the index of a record to
 * remove.
 */
package com.jalrivia.dz.activity;

import android.os.Handler;
import android.os.Message;

class MyElectricizeRecordHandler extends Handler {
    final MyElectricizeRecordActivity activity;

    MyElectricizeRecordHandler(MyElectricizeRecordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:

                // The (int) cast picks remove(int index) rather than remove(Object). For example,
                // obj 2 removes the third record.
                activity.records.remove((int) msg.obj);

                // Removing the last record resets pageIndex to 1 and reloads, instead of showing
                // an empty list.
                if (activity.records.size() == 0) {
                    activity.pageIndex = 1;

                    activity.loadRecords();
                } else {
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
