/*
 * Serializable record of one reservation at a charger: its identifiers, station name and address,
 * coordinates, power and type codes, begin, end and update times as strings, a duration, status
 * codes and a map of lists for free use. Every member is a plain field with a getter and setter,
 * so the object does no conversion or validation and stores whatever the caller or parser
 * supplies. It can be written with Java serialization because every field type, including HashMap
 * and ArrayList, is itself serializable.
 */
package com.jalrivia.dz.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubscribeInfoEntity implements Serializable {
	private String address;
	private String beginTime;
	private String chargerId;
	private String code;
	/**
	 * duration is a long rather than a string like the times, so it defaults to 0 when never set,
	 * and its unit is fixed by whoever sets it, not here.
	 */
	private long duration;
	private String eleOUtput;
	private int electricityType;
	private String endTime;
	private String energy;
	/**
	 * Created empty for each instance, so getFreeMap returns null only after setFreeMap(null). The
	 * raw HashMap is unchecked but is used as String keys to ArrayList values. The getter hands
	 * out this same map, so callers that add entries change the entity.
	 */
	private Map<String, ArrayList<String>> freeMap = new HashMap();
	private String id;
	private int intellect;
	/**
	 * Boxed Double, so coordinates that were never set are null rather than 0.0; unboxing them
	 * into a double before they are set throws a NullPointerException.
	 */
	private Double latitude;
	private Double longitude;
	private String name;
	private String power;
	private String remark;
	private int standardType;
	private String station;
	/**
	 * int codes such as status, useState, standardType and electricityType default to 0 when never
	 * set, which a reader cannot tell apart from a real 0.
	 */
	private int status;
	private String updateTime;
	private String useLength;
	private int useState;

	public String getAddress() {
		return this.address;
	}

	public String getBeginTime() {
		return this.beginTime;
	}

	public String getChargerId() {
		return this.chargerId;
	}

	public String getCode() {
		return this.code;
	}

	public long getDuration() {
		return this.duration;
	}

	public String getEleOUtput() {
		return this.eleOUtput;
	}

	public int getElectricityType() {
		return this.electricityType;
	}

	public String getEndTime() {
		return this.endTime;
	}

	public String getEnergy() {
		return this.energy;
	}

	public Map<String, ArrayList<String>> getFreeMap() {
		return this.freeMap;
	}

	public String getId() {
		return this.id;
	}

	public int getIntellect() {
		return this.intellect;
	}

	public Double getLatitude() {
		return this.latitude;
	}

	public Double getLongitude() {
		return this.longitude;
	}

	public String getName() {
		return this.name;
	}

	public String getPower() {
		return this.power;
	}

	public String getRemark() {
		return this.remark;
	}

	public int getStandardType() {
		return this.standardType;
	}

	public String getStation() {
		return this.station;
	}

	public int getStatus() {
		return this.status;
	}

	public String getUpdateTime() {
		return this.updateTime;
	}

	public String getUseLength() {
		return this.useLength;
	}

	public int getUseState() {
		return this.useState;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setChargerId(String chargerId) {
		this.chargerId = chargerId;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setEleOUtput(String eleOUtput) {
		this.eleOUtput = eleOUtput;
	}

	public void setElectricityType(int electricityType) {
		this.electricityType = electricityType;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setEnergy(String energy) {
		this.energy = energy;
	}

	public void setFreeMap(Map<String, ArrayList<String>> freeMap) {
		this.freeMap = freeMap;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIntellect(int intellect) {
		this.intellect = intellect;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPower(String power) {
		this.power = power;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setStandardType(int standardType) {
		this.standardType = standardType;
	}

	public void setStation(String station) {
		this.station = station;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUseLength(String useLength) {
		this.useLength = useLength;
	}

	public void setUseState(int useState) {
		this.useState = useState;
	}
}
