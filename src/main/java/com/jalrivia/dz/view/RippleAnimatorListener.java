/*
 * When a ripple animation ends, resets the ripple unless it is persistent, runs the delayed click
 * action if one was given and rippleDelayClick is set, and clears the child's pressed state.
 */
package com.jalrivia.dz.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RippleAnimatorListener extends AnimatorListenerAdapter {
	final MaterialRippleLayout rippleLayout;
	private final Runnable endAction;

	RippleAnimatorListener(MaterialRippleLayout rippleLayout, Runnable endAction) {
		this.rippleLayout = rippleLayout;
		this.endAction = endAction;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Radius 0 hides the ripple, and alpha goes back to the value held in rippleAlpha.
		if (!rippleLayout.ripplePersistent) {
			rippleLayout.setRadius(0.0F);
			rippleLayout.setRippleAlpha(rippleLayout.rippleAlpha);
		}
		if (endAction != null && rippleLayout.rippleDelayClick) {
			endAction.run();
		}
		rippleLayout.childView.setPressed(false);
	}
}
