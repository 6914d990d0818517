/*
 * Main-thread handler for the subscription list. Message 0 removes the entry at the position held
 * in obj, and message 1 installs a fresh adapter over subscribeList and ends the refresh.
 */
package com.jalrivia.dz.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jalrivia.dz.util.CommonUtils;

class SubscribeHandler extends Handler {
	final MySubscribeAcitivity activity;

	SubscribeHandler(MySubscribeAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
        case 0:
			// Calling intValue selects List.remove(int), so the entry is removed by index rather
			// than by object.
			activity.subscribeList.remove(((Integer) msg.obj).intValue());
			Log.d("MySubscribeAcitivity",
					new StringBuilder().append(((Integer) msg.obj).intValue())
							.toString());
			// list emptied: reload from the first page
			if (activity.subscribeList.size() == 0) {
				activity.currentPage = 1;
				activity.loadData();
				break;
			}
			// Reached only while entries remain, since an empty list is reloaded instead of
			// notified.
			activity.adapter.notifyDataSetChanged();
			break;

        case 1:
			// A new adapter is built each time because SubscribeLoadCallback replaces
			// subscribeList with a new list object.
			activity.adapter = new SubscribeAdapter(activity,
					activity.subscribeList);
			activity.listView.setAdapter(activity.adapter);
			activity.listView.stopRefresh();
			activity.listView.setRefreshTime(CommonUtils.getCurrentDateTime());
			break;
		}
	}
}
