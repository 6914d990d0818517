/*
 * Plain serializable holder for a user's profile and vehicle data: addresses, car brand and model,
 * plate, frame and engine numbers, a picture and a few display strings. Each field has a bare
 * getter and setter with no checks. In the code here it is built by
 * JsonAnalysis.parseUserPreference and passed to the view through onPreferenceLoaded.
 */
package com.jalrivia.dz.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it, and instances serialized before the change can no
 * longer be read.
 */
public class UserPreferenceEntity implements Serializable {

    private String homeAddress; //住宅地址
    private String carBrandId;  //车型品牌ID
    private String carModelName;   //车型名称
    private String carModelId;  //车型ID
    /**
     * Primitive int, so it reads 0 until set; an unset value cannot be told apart from an explicit
     * 0.
     */
    private int audit;
    private String alert;
    private String buttonText;
    /**
     * Frame and engine numbers are stored exactly as given; no format or length is checked here.
     */
    private String frameNumber;
    private String engineNumber;
    private String picture;
    private String carBrandName;
    private String carBrandUrl;

    private String companyAddress;

    /**
     * Plate province and plate number are kept as two separate strings and are never combined in
     * this class.
     */
    private String plateProvince;

    /**
     * Also a primitive int that defaults to 0, unlike the String fields, which stay null until
     * set.
     */
    private int id;

    private String plateNumber;

    public String getAlert() {
        return alert;
    }

    public int getAudit() {
        return audit;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCarBrandId() {
        return carBrandId;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public String getCarBrandUrl() {
        return carBrandUrl;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public int getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getPlateProvince() {
        return plateProvince;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public void setCarBrandUrl(String carBrandUrl) {
        this.carBrandUrl = carBrandUrl;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setPlateProvince(String plateProvince) {
        this.plateProvince = plateProvince;
    }
}
