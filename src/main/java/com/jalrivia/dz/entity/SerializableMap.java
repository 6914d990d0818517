/*
 * The field is typed as the Map interface, so whether the wrapper really serializes depends on the
 * Map implementation that is set.
 */
package com.jalrivia.dz.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * 可序列化的 Map，用于 Intent 传递
 */
public class SerializableMap implements Serializable {
	private Map<String, Serializable> map;

	public Map<String, Serializable> getMap() {
		return this.map;
	}

	public void setMap(Map<String, Serializable> map) {
		this.map = map;
	}
}
