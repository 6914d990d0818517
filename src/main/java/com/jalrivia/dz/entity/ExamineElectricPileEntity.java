/*
 * Holds one review entry for an uploaded pile: its id, numeric status, address, creation time and
 * a remark.
 */
package com.jalrivia.dz.entity;

/**
 * 电桩上传审核记录实体（Gson 解析，字段名即 JSON 键）
 */
public class ExamineElectricPileEntity {
	private int id;
	/**
	 * An int, so a reply without this key leaves it at 0.
	 */
	private int status;
	private String address;
	private String createTime;
	/**
	 * Stays null when the reply has no remark.
	 */
	private String remark;

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getStatus() {
		return this.status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getAddress() {
		return this.address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
