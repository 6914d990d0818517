package com.jalrivia.dz.activity.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches ExamineAdapter row views. actionLayout is reassigned on every bind rather than once.
 */
class ExamineViewHolder {
	final ExamineAdapter adapter;

	ExamineViewHolder(ExamineAdapter adapter) {
		this.adapter = adapter;
	}

	protected TextView titleText;
	protected TextView dateText;
	protected TextView timeText;
	protected TextView remarkText;
	protected LinearLayout rejectLayout;
	protected LinearLayout actionLayout;
	protected TextView statusBackground;
	protected TextView statusText;
}
