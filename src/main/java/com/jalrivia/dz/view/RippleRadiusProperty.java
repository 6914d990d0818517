/*
 * An android.util.Property that exposes a MaterialRippleLayout's ripple radius as a boxed Float
 * for animators.
 */
package com.jalrivia.dz.view;

import android.util.Property;

class RippleRadiusProperty extends Property {
	final MaterialRippleLayout rippleLayout;
	RippleRadiusProperty(MaterialRippleLayout rippleLayout, Class type, String name) {
		super(type, name);
		this.rippleLayout = rippleLayout;
	}

	public Float getRadius(MaterialRippleLayout rippleLayout) {
		return Float.valueOf(rippleLayout.getRadius());
	}

	public void setRadius(MaterialRippleLayout rippleLayout, Float value) {
		rippleLayout.setRadius(value.floatValue());
	}

	@Override
	public Object get(Object object) {
		return getRadius((MaterialRippleLayout) object);
	}

	/**
	 * Acts on the object argument, not the stored field; a value that is not a Float, such as an
	 * Integer, throws ClassCastException.
	 */
	@Override
	public void set(Object object, Object value) {
		setRadius((MaterialRippleLayout) object, (Float) value);
	}
}
