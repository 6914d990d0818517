/*
 * Runnable that clears the pressed state of the ripple layout's child view.
 */
package com.jalrivia.dz.view;

class ResetPressedTask implements Runnable {
	final MaterialRippleLayout rippleLayout;
	ResetPressedTask(MaterialRippleLayout rippleLayout) {
		this.rippleLayout = rippleLayout;
	}

	@Override
	public void run() {
		rippleLayout.childView.setPressed(false);
	}
}
