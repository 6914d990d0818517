/*
 * Holds one charging record as a mix of public and private fields, all with getters and setters
 * and no logic. It implements Serializable without a serialVersionUID, so the runtime derives the
 * version from the class's members, and any field change makes older serialized forms unreadable.
 */
package com.jalrivia.dz.entity;

import java.io.Serializable;

/**
 * 充电记录实体类
 */
public class ElectricizeRecordEntity implements Serializable {

    /**
     * Public fields such as id, chargerId, chargerCode, beginTime, energy, apartHour, apartMinute
     * and chargerName can be read and written directly; the getters and setters touch the same
     * fields, so both routes see one value.
     */
    public int id;

    private String phone;

    public int chargerId;

    public String chargerCode;

    /**
     * A private int, unlike the String code in ElectricizeInfoEntity.
     */
    private int code;

    public String beginTime;

    /**
     * A String kept separately from beginTime; no code here derives one from the other.
     */
    private String timeStr;

    public String energy;

    /**
     * battery and mil are Strings, so any numeric use needs parsing by the caller.
     */
    private String battery;

    private String url;

    private String title;

    private int share;

    private String content;

    private String imgurl;

    private String mil;

    /**
     * apartHour and apartMinute are separate ints with no link enforced here; nothing carries
     * minutes over into hours.
     */
    public int apartHour;

    public int apartMinute;

    public String chargerName;

    public int getApartHour() {
        return apartHour;
    }

    public int getApartMinute() {
        return apartMinute;
    }

    public String getBattery() {
        return battery;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getChargerCode() {
        return chargerCode;
    }

    public int getChargerId() {
        return chargerId;
    }

    public String getChargerName() {
        return chargerName;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getEnergy() {
        return energy;
    }

    public int getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getMil() {
        return mil;
    }

    public String getPhone() {
        return phone;
    }

    public int getShare() {
        return share;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setApartHour(int apartHour) {
        this.apartHour = apartHour;
    }

    public void setApartMinute(int apartMinute) {
        this.apartMinute = apartMinute;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setChargerCode(String chargerCode) {
        this.chargerCode = chargerCode;
    }

    public void setChargerId(int chargerId) {
        this.chargerId = chargerId;
    }

    public void setChargerName(String chargerName) {
        this.chargerName = chargerName;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setMil(String mil) {
        this.mil = mil;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
