/*
 * Wraps one server reply: a numeric code, a message, a status flag and an untyped object for the
 * parsed entity. Nothing here derives status from code, so whoever fills the object sets both.
 */
package com.jalrivia.dz.entity;

/**
 * 通用返回：code、message，status 为 code==0，object 为解析出的实体
 */
public class CommonJson {
	private int code;
	private String message;
	private boolean status;
	/**
	 * Typed as Object, so readers cast it to the entity type they expect.
	 */
	private Object object;

	public int getCode() {
		return this.code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return this.message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean getStatus() {
		return this.status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public Object getObject() {
		return this.object;
	}

	public void setObject(Object object) {
		this.object = object;
	}
}
