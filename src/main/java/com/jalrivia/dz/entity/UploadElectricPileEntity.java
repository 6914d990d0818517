/*
 * Holds the details of one charging pile for upload: its location split into province, city,
 * county, road and address, numeric coordinates, count and power, several int flags with free-text
 * remarks, contact and parking data, and a list of images. Fields are reached only through getters
 * and setters, and nothing is checked or converted. Unlike the other entities here, coordinates
 * are primitive doubles and power is an int.
 */
package com.jalrivia.dz.entity;

import java.util.List;

/**
 * 上传电桩信息实体
 */
public class UploadElectricPileEntity {

	private String address;// 地址
	private int chargerType;// 充电类型
	private String city;// 市
	private String county;// 区
	private String createTime;// 创建时间
	private int eleType;// 电桩类型
	private String eleTypeRemark;// 电桩类型备注
	/**
	 * Yes/no values such as free, open and usable are ints, not booleans; which number means yes
	 * is not fixed here, and each defaults to 0 when unset.
	 */
	private int free;// 是否免费
	private String freeRemark;// 免费备注
	private int id;// ID
	/**
	 * Stays null until setImages runs, so readers must check for null before iterating; the getter
	 * returns the stored list itself.
	 */
	private List<Images> images;
	
	/**
	 * Primitive doubles default to 0.0, so an entity whose coordinates were never set reports the
	 * point 0,0 rather than null.
	 */
	private double latitude;// 纬度
	private double longitude;// 经度
	
	private int number;// 数量
	private int open;// 是否开放
	private String parking;// 停车信息
	private int parkingtype;// 停车类型
	/**
	 * Kept as a string, so leading zeros and separators stay exactly as given.
	 */
	private String phone;// 电话 
	private int power;// 功率
	private String province;// 省
	private String road; // 道路
	private int status;// 状态
	private int usable;// 是否可用
	private String usableRemark;// 可用备注

	public String getAddress() {
		return address;
	}

	public int getChargerType() {
		return chargerType;
	}

	public String getCity() {
		return city;
	}

	public String getCounty() {
		return county;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getEleType() {
		return eleType;
	}

	public String getEleTypeRemark() {
		return eleTypeRemark;
	}

	public int getFree() {
		return free;
	}

	public String getFreeRemark() {
		return freeRemark;
	}

	public int getId() {
		return id;
	}

	public List<Images> getImages() {
		return images;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public int getNumber() {
		return number;
	}

	public int getOpen() {
		return open;
	}

	public String getParking() {
		return parking;
	}

	public int getParkingtype() {
		return parkingtype;
	}

	public String getPhone() {
		return phone;
	}

	public int getPower() {
		return power;
	}

	public String getProvince() {
		return province;
	}

	public String getRoad() {
		return road;
	}

	public int getStatus() {
		return status;
	}

	public int getUsable() {
		return usable;
	}

	public String getUsableRemark() {
		return usableRemark;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setChargerType(int chargerType) {
		this.chargerType = chargerType;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setEleType(int eleType) {
		this.eleType = eleType;
	}

	public void setEleTypeRemark(String eleTypeRemark) {
		this.eleTypeRemark = eleTypeRemark;
	}

	public void setFree(int free) {
		this.free = free;
	}

	public void setFreeRemark(String freeRemark) {
		this.freeRemark = freeRemark;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImages(List<Images> images) {
		this.images = images;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setOpen(int open) {
		this.open = open;
	}

	public void setParking(String parking) {
		this.parking = parking;
	}

	public void setParkingtype(int parkingtype) {
		this.parkingtype = parkingtype;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setRoad(String road) {
		this.road = road;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUsable(int usable) {
		this.usable = usable;
	}

	public void setUsableRemark(String usableRemark) {
		this.usableRemark = usableRemark;
	}

	/**
	 * Images is an inner, non-static class, so each instance needs an enclosing
	 * UploadElectricPileEntity and is created, for example, as entity.new Images().
	 */
	public class Images {
		private String url;

		public String getUrl() {
			return this.url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
