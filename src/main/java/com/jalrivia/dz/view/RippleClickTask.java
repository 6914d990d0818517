/*
 * Delivers a click for a ripple layout unless a long press already fired. Inside an AdapterView it
 * sends performItemClick with the layout's position and item id; otherwise it clicks the child
 * view.
 */
package com.jalrivia.dz.view;

import android.widget.AdapterView;

class RippleClickTask implements Runnable {
	final MaterialRippleLayout rippleLayout;
	RippleClickTask(MaterialRippleLayout rippleLayout) {
		this.rippleLayout = rippleLayout;
	}
	
    private void performAdapterClick(AdapterView adapterView) {
		int position = adapterView.getPositionForView(rippleLayout);
		long id = 0L;
		if (adapterView.getAdapter() != null) {
			id = adapterView.getAdapter().getItemId(position);
		}
		// -1 is AdapterView.INVALID_POSITION, the value returned when the layout is not found in
		// that view; in that case no item click is sent.
		if (position != -1) {
			adapterView.performItemClick(rippleLayout, position, id);
		}
	}

	@Override
	public void run() {
		if (!rippleLayout.hasPerformedLongPress) {
			if (rippleLayout.getParent() instanceof AdapterView) {
				performAdapterClick((AdapterView) rippleLayout.getParent());
			} else if (rippleLayout.rippleInAdapter) {
				performAdapterClick(rippleLayout.findParentAdapterView());
			} else {
				rippleLayout.childView.performClick();
			}
		}
	}
}
