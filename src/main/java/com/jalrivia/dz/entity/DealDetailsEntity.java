/*
 * One transaction-detail row: name, details text, url, creation time, id, money and a numeric
 * status, each stored and returned as given.
 */
package com.jalrivia.dz.entity;

/**
 * 交易明细实体
 */
public class DealDetailsEntity {
	private String name;
	private String details;
	private String url;
	/**
	 * A String, with no date parsing done here.
	 */
	private String createTime;
	private String id;
	/**
	 * The amount stays text, so any arithmetic needs the reader to parse it first.
	 */
	private String money;
	/**
	 * An int, so it reads 0 when never set.
	 */
	private int status;

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDetails() {
		return this.details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMoney() {
		return this.money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public int getStatus() {
		return this.status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
