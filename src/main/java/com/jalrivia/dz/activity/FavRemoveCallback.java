/*
 * Callback for removing a favourite. On success it drops the item at the activity's
 * selectedPosition and refreshes the adapter, and errors go to ErrorHandler with the static app
 * context.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;

class FavRemoveCallback implements ResultCallback {
	final MyFavsActivity activity;

	FavRemoveCallback(MyFavsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String msg) {
		ErrorHandler.handleResponse(msg, MyFavsActivity.appContext, null);
	}

	@Override
	public void onSuccess(String msg) {
		// Removes by index, so selectedPosition must still point at the deleted item when the
		// response arrives.
		activity.items.remove(activity.selectedPosition);
		activity.adapter.notifyDataSetChanged();
	}
}
