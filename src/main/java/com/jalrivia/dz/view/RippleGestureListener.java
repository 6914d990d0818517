/*
 * Gesture callbacks that record whether the child consumed a long press; RippleClickTask reads
 * this flag to skip the click.
 */
package com.jalrivia.dz.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {

	final MaterialRippleLayout rippleLayout;

	RippleGestureListener(MaterialRippleLayout rippleLayout) {
		this.rippleLayout = rippleLayout;
	}
	
	@Override
	public boolean onDown(MotionEvent event) {
		// Reset on every down event so a long press from an earlier gesture cannot block this
		// gesture's click.
		rippleLayout.hasPerformedLongPress = false;
		return super.onDown(event);
	}

	@Override
	public void onLongPress(MotionEvent event) {
		// Acts only if the child handles the long click, then optionally starts a ripple and
		// cancels the pending press.
		rippleLayout.hasPerformedLongPress = rippleLayout.childView.performLongClick();
		if (rippleLayout.hasPerformedLongPress) {
			if (rippleLayout.rippleHover) {
				rippleLayout.startRipple(null);
			}
			rippleLayout.cancelPressedEvent();
		}
	}
}
