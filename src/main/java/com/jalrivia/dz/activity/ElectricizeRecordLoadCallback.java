/*
 * Handles the response to a request for a page of charging records. Parsed records are appended to
 * the activity's records and the adapter is notified. The list's load-more indicator is stopped on
 * success and on error.
 */
package com.jalrivia.dz.activity;

import android.view.View;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.entity.ElectricizeRecordEntity;

import java.util.List;

class ElectricizeRecordLoadCallback implements ResultCallback {
	final MyElectricizeRecordActivity activity;

	ElectricizeRecordLoadCallback(MyElectricizeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String msg) {
		ErrorHandler.handleResponseWithCallback(msg, activity, null, null);
		activity.recordList.stopLoadMore();
	}

	@Override
	public void onSuccess(String msg) {
		if (msg != null) {
			List<ElectricizeRecordEntity> records = JsonAnalysis
					.parseElectricizeRecords(msg);
			// A null response or an empty page changes nothing visible, and only the load-more
			// stop below runs. For example, 7 records disable pull-to-load, while exactly 10 leave
			// it enabled for the next page.
			if (records.size() > 0) {
				// a short page means there is nothing more to load
				if (records.size() < 10) {
					activity.recordList.setPullLoadEnable(false);
				}
				activity.recordList.setVisibility(View.VISIBLE);
				// Once any records exist, the footer layout is hidden and the list is shown.
				activity.footerLayout.setVisibility(View.GONE);

				activity.records.addAll(records);
				activity.adapter.notifyDataSetChanged();
			}
		}
		activity.recordList.stopLoadMore();
	}
}
