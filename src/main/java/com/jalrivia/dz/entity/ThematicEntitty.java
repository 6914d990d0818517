/*
 * Serializable item holding an int access value with button text, an image URL and a link URL,
 * read and written directly with no checks; the strings default to null and access to 0.
 */
package com.jalrivia.dz.entity;

import java.io.Serializable;

public class ThematicEntitty implements Serializable {
	private int access;
	private String button;
	private String imgurl;
	private String url;

	public int getAccess() {
		return this.access;
	}

	public String getButton() {
		return this.button;
	}

	public String getImgurl() {
		return this.imgurl;
	}

	public String getUrl() {
		return this.url;
	}

	public void setAccess(int access) {
		this.access = access;
	}

	public void setButton(String button) {
		this.button = button;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
