/*
 * Passes ErrorHandler a reply with code 1, takes the dialog that appears, finds its button
 * labelled "确定" by walking the decor view, and clicks it. The test then expects LoginActivity to
 * be started and the dialog to be closed.
 */
package com.jalrivia.dz.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jalrivia.dz.util.ErrorHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A "logged in elsewhere" reply opens the alert; its confirm button runs ErrorHandler's listener. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogHelperTest {

	/**
	 * A depth-first search that returns the first Button whose text matches, in child order, or
	 * null. Unlike Shown.inDialog, a plain TextView never matches.
	 */
	static Button findButton(View view, String text) {
		if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
			return (Button) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button button = findButton(((ViewGroup) view).getChildAt(i), text);
				if (button != null) {
					return button;
				}
			}
		}
		return null;
	}

	@Test
	public void confirmRunsTheCallersListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		// With the last argument null, the test relies on ErrorHandler's own listener to handle
		// the click.
		ErrorHandler.handleResponse("{\"code\":1,\"message\":\"\"}", activity, null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		// If the label is not found, findButton returns null and the click throws a
		// NullPointerException, which fails the test.
		findButton(dialog.getWindow().getDecorView(), "确定").performClick();

		// ReLoginClickListener opens the login screen and closes the shared dialog.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.jalrivia.dz.activity.LoginActivity", next.getComponent().getClassName());
		assertFalse(dialog.isShowing());
	}
}
