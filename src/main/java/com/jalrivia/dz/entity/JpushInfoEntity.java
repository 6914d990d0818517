/*
 * Carries one push message as a single flat record. It holds int flags (msgType, show, status,
 * jsonType), String fields for ids, text, names and the time window (beginTime, endTime, useTime),
 * and two numbers, energy and amount. Because every field is a primitive or a String, the whole
 * object serializes through Serializable and can travel in Intent extras or bundles. Accessors
 * only store and return values.
 */
package com.jalrivia.dz.entity;

import java.io.Serializable;

/**
 * 推送消息实体
 */
public class JpushInfoEntity implements Serializable {
	/**
	 * An int, so it reads 0 when the message never set it.
	 */
	private int msgType;
	private int show;
	private int status;
	private int jsonType;
	/**
	 * A separate String from id; nothing here splits or parses it.
	 */
	private String ids;
	private String content;
	private String id;
	private String title;
	/**
	 * All the time fields are kept as Strings exactly as they arrive, with no date parsing.
	 */
	private String time;
	private String chName;
	private String chid;
	private String reserveid;
	private String useTime;
	private String endTime;
	private String beginTime;
	private String site;
	private String number;
	private String name;
	/**
	 * A double, so fractional values are kept.
	 */
	private double energy;
	/**
	 * A long, so it holds whole numbers only, unlike energy.
	 */
	private long amount;

	public int getMsgType() {
		return this.msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public int getShow() {
		return this.show;
	}

	public void setShow(int show) {
		this.show = show;
	}

	public int getStatus() {
		return this.status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getJsonType() {
		return this.jsonType;
	}

	public void setJsonType(int jsonType) {
		this.jsonType = jsonType;
	}

	public String getIds() {
		return this.ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return this.time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getChName() {
		return this.chName;
	}

	public void setChName(String chName) {
		this.chName = chName;
	}

	public String getChid() {
		return this.chid;
	}

	public void setChid(String chid) {
		this.chid = chid;
	}

	public String getReserveid() {
		return this.reserveid;
	}

	public void setReserveid(String reserveid) {
		this.reserveid = reserveid;
	}

	public String getUseTime() {
		return this.useTime;
	}

	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}

	public String getEndTime() {
		return this.endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getBeginTime() {
		return this.beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getSite() {
		return this.site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getNumber() {
		return this.number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getEnergy() {
		return this.energy;
	}

	public void setEnergy(double energy) {
		this.energy = energy;
	}

	public long getAmount() {
		return this.amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}
}
