/*
 * Holds one charging pile's detail record as private fields with getters and setters and no other
 * logic. The nested Images type carries one url each. Java serialization of an instance also
 * writes its Images list, which works because Images is Serializable too.
 */
package com.jalrivia.dz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class's members; adding,
 * removing or retyping a field changes it, and older serialized data then fails to deserialize.
 */
public class ChargeDetailEntity implements Serializable{


	private String name;
	/**
	 * An int here, while ChargeInfoEntity and ElectricizeInfoEntity keep eleType as a String, so
	 * copying between them needs conversion.
	 */
	private int eleType;
	private int number;
	private String parking;
	//图片url
	private List<Images> images;
	private int power;
	private int audit;
	//是否预约
	private int reserve;
	//次数
	private int cycleCount;
	//状态
	private int status;
	//额定功率
	private int eleOutput;
	//桩id
	private int id;
	//经度坐标
	private double longitude;
	//纬度坐标
	private double latitude;
	//详细地址
	private String address;
	//收藏
	private int favorite;
	private int click;
	//联系人电话
	private String phone;
	//桩的使用模式
	private int chargerType;
	//免费桩信息
	private int free;
	//免费桩可使用数量
	private int freeNumber;
	//是否可照明
	private int lighten;
	/**
	 * Kept as text, so no unit or rounding is applied here; callers get back exactly what was set.
	 */
	private String distance;
	private String shareImage;
	private String url;
	private int open;
	/**
	 * A non-static inner class: each Images holds a hidden reference to the ChargeDetailEntity it
	 * was created through, so serializing an Images also serializes that outer object.
	 */
	private class Images implements Serializable{
		private String url;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

	}

	public int getChargerType() {
		return chargerType;
	}

	public void setChargerType(int chargerType) {
		this.chargerType = chargerType;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * favorite is an int here but a String in ChargeInfoEntity.
	 */
	public int getFavorite() {
		return favorite;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

	public int getClick() {
		return click;
	}

	public void setClick(int click) {
		this.click = click;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public String getParking() {
		return parking;
	}

	public void setParking(String parking) {
		this.parking = parking;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public int getAudit() {
		return audit;
	}

	public void setAudit(int audit) {
		this.audit = audit;
	}

	public int getReserve() {
		return reserve;
	}

	public void setReserve(int reserve) {
		this.reserve = reserve;
	}

	public int getCycleCount() {
		return cycleCount;
	}

	public void setCycleCount(int cycleCount) {
		this.cycleCount = cycleCount;
	}

	/**
	 * Returns the stored list itself, not a copy, and null until setImages is called, since the
	 * field has no initializer.
	 */
	public List<Images> getImages() {
		return images;
	}

	public void setImages(List<Images> images) {
		this.images = images;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * eleOutput is an int here but a String in ChargeInfoEntity and ElectricizeInfoEntity.
	 */
	public int getEleOutput() {
		return eleOutput;
	}

	public void setEleOutput(int eleOutput) {
		this.eleOutput = eleOutput;
	}


	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getEleType() {
		return eleType;
	}

	public void setEleType(int eleType) {
		this.eleType = eleType;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}


	public int getFree() {
		return free;
	}

	public void setFree(int free) {
		this.free = free;
	}

	

	public int getFreeNumber() {
		return freeNumber;
	}

	public void setFreeNumber(int freeNumber) {
		this.freeNumber = freeNumber;
	}


	public int getLighten() {
		return lighten;
	}

	public void setLighten(int lighten) {
		this.lighten = lighten;
	}



	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	

	public String getShareImage() {
		return shareImage;
	}

	public void setShareImage(String shareImage) {
		this.shareImage = shareImage;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getOpen() {
		return open;
	}

	public void setOpen(int open) {
		this.open = open;
	}


}
