/*
 * Holds share details: a sign, a user id, content text, an image url, a name, a url and an int
 * status, each stored and returned as given.
 */
package com.jalrivia.dz.entity;

/**
 * 分享信息实体
 */
public class ShareEntity {
	private String sign;
	/**
	 * Its accessors are spelled getuId and setuId, following the field name as it stands.
	 */
	private String uId;
	private String content;
	private String imgUrl;
	private String name;
	private String url;
	/**
	 * An int, so it reads 0 when never set.
	 */
	private int status;

	public String getSign() {
		return this.sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getuId() {
		return this.uId;
	}

	public void setuId(String uId) {
		this.uId = uId;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImgUrl() {
		return this.imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getStatus() {
		return this.status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
