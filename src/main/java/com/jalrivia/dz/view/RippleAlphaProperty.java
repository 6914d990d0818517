/*
 * An android.util.Property that exposes a MaterialRippleLayout's ripple alpha as a boxed Integer,
 * so an animator can read and write it by property.
 */
package com.jalrivia.dz.view;

import android.util.Property;

class RippleAlphaProperty extends Property {
	final MaterialRippleLayout rippleLayout;
	RippleAlphaProperty(MaterialRippleLayout rippleLayout, Class type, String name) {
		super(type, name);
		this.rippleLayout = rippleLayout;
	}

	public Integer getRippleAlpha(MaterialRippleLayout rippleLayout) {
		return Integer.valueOf(rippleLayout.getRippleAlpha());
	}

	public void setRippleAlpha(MaterialRippleLayout rippleLayout, Integer value) {
		rippleLayout.setRippleAlpha(value.intValue());
	}

	/**
	 * Both overrides act on the object passed in, not the stored field; a target that is not a
	 * MaterialRippleLayout, or a non-Integer value, throws ClassCastException.
	 */
	@Override
	public Object get(Object object) {
		return getRippleAlpha((MaterialRippleLayout) object);
	}

	@Override
	public void set(Object object, Object value) {
		setRippleAlpha((MaterialRippleLayout) object, (Integer) value);
	}
}
