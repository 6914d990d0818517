/*
 * Removes one saved history text: from the database first, then from the adapter's list, then asks
 * the callback to reload.
 */
package com.jalrivia.dz.activity.adapter;

import android.view.View;

import com.jalrivia.dz.database.EditHistoryDao;

/** 删除历史记录监听 */
class DeleteClickListener implements View.OnClickListener {
	final TextListAdapter adapter;

	/**
	 * Fixed when the row is bound, so it must still match the list when clicked.
	 */
	private final int position;

	DeleteClickListener(TextListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/*
	 * 
	 * 删除历史
	 */
	@Override
	public void onClick(View arg0) {
		EditHistoryDao.getInstance(adapter.context).deleteEdit(
				(String) adapter.items.get(position));
		adapter.items.remove(position);
		adapter.callback.onRetryLoad();
	}
}
