/*
 * Plain holder for four independent string fields (extra, label, note and value), each with a
 * getter and a setter and no validation; all start as null.
 */
package com.jalrivia.dz.net;

public class ParamHolder {
	private String extra;
	private String label;
	private String note;
	private String value;

	public String getExtra() {
		return extra;
	}

	public void setExtra(String val) {
		extra = val;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String val) {
		label = val;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String val) {
		note = val;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String val) {
		value = val;
	}
}
