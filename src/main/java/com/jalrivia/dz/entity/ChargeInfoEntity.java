/*
 * Describes one nearby charging pile, and also hosts static collections used by all code in the
 * process: the full stake list, search and filter subsets, map markers and a theme icon cache. The
 * instance part is a plain bean of private fields with getters and setters. The static collections
 * belong to the class, not to any instance, so they last until code clears them and are not
 * written when an instance is serialized.
 */
package com.jalrivia.dz.entity;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.Marker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargeInfoEntity implements Serializable {

    // ==================== 附近电桩相关的list BEGIN
    public static ArrayList<ChargeInfoEntity> stakeList = new ArrayList<ChargeInfoEntity>(); // 所有拼桩信息的结合
    /**
     * Public, static and non-final, so any code can replace the list object as well as change its
     * contents; code still holding an old reference keeps seeing the old list after a replacement.
     */
    public static ArrayList<ChargeInfoEntity> temporaryStakeList = new ArrayList<ChargeInfoEntity>();

    /**
     * A two-level lookup: the outer String key selects an inner map whose String keys select a
     * BitmapDescriptor. Only the outer map is allocated here, so whoever fills it must create the
     * inner maps.
     */
    public static Map<String, Map<String, BitmapDescriptor>> themeIconMap = new HashMap<String, Map<String, BitmapDescriptor>>();

    public static List<ChargeInfoEntity> commonListResult = new ArrayList<ChargeInfoEntity>();

    public static List<ChargeInfoEntity> tempSearchStakeList = new ArrayList<ChargeInfoEntity>();    // 临时搜索的桩列表
    /**
     * Each filter list is its own ArrayList, but the same ChargeInfoEntity object can sit in
     * several lists at once, so a change made through one list shows in all of them.
     */
    public static List<ChargeInfoEntity> tempFilterSubCarStakeList = new ArrayList<ChargeInfoEntity>();
    public static List<ChargeInfoEntity> tempFilterFreeStakeList = new ArrayList<ChargeInfoEntity>(); // 临时 根据是否免费桩显示的过滤
    public static List<ChargeInfoEntity> tempFilterMyCarAndFreeStakeList = new ArrayList<ChargeInfoEntity>();


    public static List<Marker> markerList = new ArrayList<Marker>(); // 所有mark的结合
    public static List<ChargeInfoEntity> updateList = new ArrayList<ChargeInfoEntity>();
    // ==================== 附近电桩相关的list END
    private int id; //电桩ID
    private String name; //电桩名字
    private int status; //电桩状态
    private String themeID; //主题ID
    private String stationId; // 电站id
    private int click;  //点击数
    private String shareIntro; //分享介绍
    private int freenum; //剩余免费停车数
    private int number; //默认的停车数
    private String parking; //收费说明
    private int power;    //限制功率
    private int reserve; //是否预约
    private int cycleCount; //预约周期
    private String eleOutput; //额定功率
    private String eleType;  //电流类型
    private String address;//
    private String distance;
    private String shareImage;
    private String url;
    private String phone;
    /**
     * Starts as an empty list, so getImages returns non-null unless setImages(null) is called; the
     * getter hands out this same list, so edits made by callers change the entity.
     */
    private ArrayList<String> images = new ArrayList<String>(); //电桩照片路径
    private ArrayList<String> carbrands = new ArrayList<String>(); //车品牌
    private String favorite;//是否收藏
    private int chargerType;
    /**
     * These names start with capitals, so setLongitude and setLatitude assign them without this,
     * because their parameters differ in case.
     */
    private double Longitude;//经度
    private double Latitude; //纬度
    private int free; //是否免费桩
    private int freeNum; //免费车位数量
    private int lighten; //是否可照明 
    private int groundLockHave;//此桩是否已经绑定锁
    public String getAddress() {
        return address;
    }

    private int open;

    /**
     * Like images, this list starts empty and is returned without copying.
     */
    public ArrayList<String> getCarbrands() {
        return carbrands;
    }

    public int getChargerType() {
        return chargerType;
    }

    public int getClick() {
        return click;
    }

    public int getCycleCount() {
        return cycleCount;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * A String here but an int in ChargeDetailEntity.
     */
    public String getEleOutput() {
        return eleOutput;
    }

    public String getEleType() {
        return eleType;
    }

    /**
     * A String here but an int in ChargeDetailEntity.
     */
    public String getFavorite() {
        return favorite;
    }

    public int getFree() {
        return free;
    }

    public int getFreeNum() {
        return freeNum;
    }

    /**
     * freenum and freeNum are two independent fields whose accessors differ only in letter case;
     * setting one never changes the other, so callers must use the matching pair.
     */
    public int getFreenum() {
        return freenum;
    }

    public int getGroundLockHave() {
        return groundLockHave;
    }


    public int getId() {
        return id;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public double getLatitude() {
        return Latitude;
    }

    public int getLighten() {
        return lighten;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getName() {
        return name;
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

    public String getPhone() {
        return phone;
    }

    public int getPower() {
        return power;
    }

    public int getReserve() {
        return reserve;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShareIntro() {
        return shareIntro;
    }

    public String getStationId() {
        return stationId;
    }

    public int getStatus() {
        return status;
    }

    public String getThemeID() {
        return themeID;
    }

    public String getUrl() {
        return url;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Replaces the list reference rather than copying entries, so later changes to the passed list
     * show through this entity.
     */
    public void setCarbrands(ArrayList<String> carbrands) {
        this.carbrands = carbrands;
    }


    public void setChargerType(int chargerType) {
        this.chargerType = chargerType;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public void setCycleCount(int cycleCount) {
        this.cycleCount = cycleCount;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEleOutput(String eleOutput) {
        this.eleOutput = eleOutput;
    }

    public void setEleType(String eleType) {
        this.eleType = eleType;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }


    public void setFree(int free) {
        this.free = free;
    }


    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }


    public void setFreenum(int freenum) {
        this.freenum = freenum;
    }

    public void setGroundLockHave(int groundLockHave) {
        this.groundLockHave = groundLockHave;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLighten(int lighten) {
        this.lighten = lighten;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setReserve(int reserve) {
        this.reserve = reserve;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public void setShareIntro(String shareIntro) {
        this.shareIntro = shareIntro;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThemeID(String themeID) {
        this.themeID = themeID;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
