/*
 * Inflates the search screen's layout into a bare activity and lays the ClearEditText out at 400
 * by 80 pixels. It then sends two ACTION_UP touches at the vertical centre: one at x 200 that must
 * leave the text alone, and one at x 395, near the right end, that must clear it.
 */
package com.jalrivia.dz.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jalrivia.dz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The search screen's box (activity_new_stake_search, term_search_input): once focused with text,
 * touching the clear icon at its right end empties it; touching the text does not.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearEditTextTest {

	@Test
	public void clearIconEmptiesTheSearchBox() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(R.layout.activity_new_stake_search);
		ClearEditText input = (ClearEditText) activity.findViewById(R.id.term_search_input);
		input.setText("国贸");
		// Focus is needed because the clear icon only acts while the box is focused and holds
		// text.
		input.requestFocus();
		// Without measure and layout the view's width would be 0, and the touch x positions would
		// not fall on the text or on the icon.
		input.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
		input.layout(0, 0, 400, 80);

		long now = SystemClock.uptimeMillis();
		// x 200 is mid-width, on the text, so nothing changes.
		input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 40, 0));
		assertEquals("国贸", input.getText().toString());
		// x 395 is 5 pixels from the right edge, where the icon sits, so the text is emptied.
		input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 395, 40, 0));
		assertEquals("", input.getText().toString());
	}
}
