/*
 * Bundles one HTTP exchange into a mutable object: a URL, request parameters, a payload of type T
 * and an h<T> value, each held in its own field with a getter and setter.
 */
package com.jalrivia.dz.entity;

import com.b.a.d.h;

import java.util.Map;
import java.util.TreeMap;

/**
 * httpclient 实体
 */
public class HttpClientEntity<T> {
	private T Obj;

	/**
	 * Starts as an empty TreeMap, so parameters iterate in sorted key order until setParams
	 * replaces it with whatever map is passed, null included.
	 */
	private Map<String, String> params = new TreeMap<String, String>();

	private h<T> responseInfo;

	private String url;

	public T getObj() {
		return this.Obj;
	}

	public Map<String, String> getParams() {
		return this.params;
	}

	public h<T> getResponseInfo() {
		return this.responseInfo;
	}

	public String getUrl() {
		return this.url;
	}

	public void setObj(T obj) {
		this.Obj = obj;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public void setResponseInfo(h<T> responseInfo) {
		this.responseInfo = responseInfo;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
