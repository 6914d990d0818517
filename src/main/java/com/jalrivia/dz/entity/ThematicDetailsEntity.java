/*
 * Serializable wrapper for a list of ThematicEntitty items plus two int values, first and red,
 * which default to 0; the list stays null until set.
 */
package com.jalrivia.dz.entity;

import java.io.Serializable;
import java.util.List;

public class ThematicDetailsEntity implements Serializable {
	private List<ThematicEntitty> activity;
	private int first;
	private int red;

	public List<ThematicEntitty> getActivity() {
		return this.activity;
	}

	public int getFirst() {
		return this.first;
	}

	public int getRed() {
		return this.red;
	}

	public void setActivity(List<ThematicEntitty> activity) {
		this.activity = activity;
	}

	public void setFirst(int first) {
		this.first = first;
	}

	public void setRed(int red) {
		this.red = red;
	}
}
