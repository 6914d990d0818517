/*
 * Runs AlipayThread directly on the test thread with an AlipayPayer wrapping a listener that
 * collects onFail messages, then checks that exactly one failure arrives and that it carries the
 * expected memo text.
 */
package com.jalrivia.dz.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jalrivia.dz.activity.callback.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlipayThreadTest {

	@Test
	public void unpaidResultReportsMemo() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A list rather than a single field, so a duplicate report fails the size check.
		final List<String> failures = new ArrayList<String>();
		SimpleCallback listener = new SimpleCallback() {
			@Override
			public void onBegin() {
			}

			@Override
			public void onFail(String errorMsg) {
				failures.add(errorMsg);
			}
		};
		// run() on the test (main) thread: runOnUiThread then calls the listener at once.
		new AlipayThread(new AlipayPayer(listener, activity), "order", activity).run();
		assertEquals(1, failures.size());
		assertEquals("用户取消", failures.get(0));
	}
}
