package com.jalrivia.dz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List nested in a comment row: measured at full height so every reply shows without scrolling.
 */
public class CommentListView extends ListView {

	public CommentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
