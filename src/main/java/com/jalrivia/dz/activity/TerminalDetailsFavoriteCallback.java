/*
 * Handles the add-favorite request. Errors are reported through ErrorHandler. On success the
 * server message is shown, chargeInfo is flagged "1" and the button gets the favorite drawable, so
 * local state changes only after the server accepts.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;

class TerminalDetailsFavoriteCallback implements ResultCallback {

	private final TerminalDetailsActivity activity;

	TerminalDetailsFavoriteCallback(TerminalDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String errorMsg) {
		ErrorHandler.handleResponseWithCallback(errorMsg, activity, null, null);
	}

	@Override
	public void onSuccess(String result) {
		ErrorHandler.handleResponseWithCallback(result, activity, null, null);
		this.activity.chargeInfo.setFavorite("1");
		this.activity.favoriteButton.setImageResource(R.drawable.favorite);
	}

}
