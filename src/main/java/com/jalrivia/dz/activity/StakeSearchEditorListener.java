/*
 * Handles the search key on the stake search box. It hides the keyboard and records the typed word
 * in the edit history and in the activity's history. It then requests charge info around the
 * activity's coordinates, using that word and the brand filter, and the results go to
 * activity.callback.
 */
package com.jalrivia.dz.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jalrivia.dz.database.EditHistoryDao;
import com.jalrivia.dz.util.CommonUtils;

class StakeSearchEditorListener implements TextView.OnEditorActionListener {

	private final StakeSearchOperActivity activity;

	StakeSearchEditorListener(StakeSearchOperActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Every other editor action is ignored.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			CommonUtils.hideKeyboard(activity.context, activity.searchInput);
			activity.searchWord = activity.searchInput.getText().toString();
			EditHistoryDao.getInstance(activity).saveEdit(activity.searchWord);
			activity.saveHistory();
			activity.stakeRequest.fetchChargeInfo(activity.context, activity.callback, activity.longitude, activity.latitude,
					activity.searchWord, "1", activity.brandFilter);
		}
		// Returns false on every path, so the editor's default action handling still runs.
		return false;
	}

}
