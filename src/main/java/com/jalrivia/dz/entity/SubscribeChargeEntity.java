/*
 * Describes a charging reservation: duration as a long, with begin times, energy and coordinates
 * kept as Strings.
 */
package com.jalrivia.dz.entity;

/**
 * 预约充电信息实体
 */
public class SubscribeChargeEntity {
	/**
	 * The only numeric field; every other value here needs parsing by the reader.
	 */
	private long duration;
	private String elebegin;
	private String energy;
	/**
	 * Both coordinates are text, so callers convert them before doing any map math.
	 */
	private String latitude;
	private String longitude;
	private String rebegin;

	public long getDuration() {
		return this.duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public String getElebegin() {
		return this.elebegin;
	}

	public void setElebegin(String elebegin) {
		this.elebegin = elebegin;
	}

	public String getEnergy() {
		return this.energy;
	}

	public void setEnergy(String energy) {
		this.energy = energy;
	}

	public String getLatitude() {
		return this.latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return this.longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getRebegin() {
		return this.rebegin;
	}

	public void setRebegin(String rebegin) {
		this.rebegin = rebegin;
	}
}
