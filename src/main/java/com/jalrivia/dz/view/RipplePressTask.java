/*
 * Deferred press for a ripple layout: clears prepressed, passes the stored touch event to the
 * child, marks the child pressed, and starts hover when rippleHover is set.
 */
package com.jalrivia.dz.view;

import android.view.MotionEvent;

final class RipplePressTask implements Runnable {
	final MaterialRippleLayout rippleLayout;
	private final MotionEvent event;

	public RipplePressTask(MaterialRippleLayout rippleLayout, MotionEvent event) {
		this.rippleLayout = rippleLayout;
		this.event = event;
	}

	@Override
	public void run() {
		rippleLayout.prepressed = false;
		// Long-click is switched off on the child before it receives the event; long presses come
		// through RippleGestureListener instead.
		rippleLayout.childView.setLongClickable(false);
		rippleLayout.childView.onTouchEvent(event);
		rippleLayout.childView.setPressed(true);
		if (rippleLayout.rippleHover) {
			rippleLayout.startHover();
		}
	}
}
