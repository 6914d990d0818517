/*
 * Handles the remove-favorite request. Errors go through ErrorHandler. Success shows the message,
 * switches the button to favorite_not, sets chargeInfo's flag to "0" and sets result code 5, which
 * the calling screen receives when this activity finishes.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;

class TerminalDetailsUnfavoriteCallback implements ResultCallback {

	private final TerminalDetailsActivity activity;

	TerminalDetailsUnfavoriteCallback(TerminalDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String errorMsg) {
		ErrorHandler.handleResponseWithCallback(errorMsg, activity, null, null);
	}

	@Override
	public void onSuccess(String result) {
		ErrorHandler.handleResponseWithCallback(result, activity, null, null);
		activity.favoriteButton.setImageResource(R.drawable.favorite_not);
		activity.chargeInfo.setFavorite("0");
		activity.setResult(5);
	}

}
