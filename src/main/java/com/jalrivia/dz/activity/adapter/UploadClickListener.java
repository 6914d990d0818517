/*
 * Opens the upload screen for one review record, taking its id from the clicked view's tag, which
 * ExamineAdapter sets.
 */
package com.jalrivia.dz.activity.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrivia.dz.activity.UploadElectricActivity;

class UploadClickListener implements View.OnClickListener {
	final ExamineAdapter adapter;

	UploadClickListener(ExamineAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, UploadElectricActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The tag must be an Integer; the id reaches the next screen as the int extra named id.
		intent.putExtra("id", ((Integer) v.getTag()).intValue());
		adapter.context.startActivity(intent);
	}
}
