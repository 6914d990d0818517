/*
 * Holds one charging record as private fields with getters and setters and no logic. Unlike
 * ElectricizeRecordEntity it does not implement Serializable, so Java object streams reject it.
 */
package com.jalrivia.dz.entity;

import java.util.ArrayList;

public class ElectricizeInfoEntity {

    /**
     * id is a String here but an int in ElectricizeRecordEntity.
     */
    private String id;               // 充电记录ID
    /**
     * A String here, while ElectricizeRecordEntity stores its code as an int.
     */
    private String code;            // 充电记录流水号
    private String beginTime;       // 充电开始时间
    private String endTime;         // 充电结束时间
    /**
     * amount, energy and power are Strings, so no numeric parsing or unit handling happens here;
     * callers must parse them to compute anything.
     */
    private String amount;          // 总金额
    private String energy;          // 充电量
    private String name;            // 充电桩名字
    /**
     * useTime is the only double and useState the only int; every other scalar here is a String.
     */
    private double useTime;         // 使用时间
    private int useState;           // 充电桩使用状态
    private String groudKey;        //地锁蓝牙key
    private String groudMac;        //mac地址
    private String power;           // 限制功率
    private String normType;        // 车辆品牌
    /**
     * eleType and eleOutput are Strings here but ints in ChargeDetailEntity.
     */
    private String eleType;  // 电流类型
    private String eleOutput;
    /**
     * Starts as an empty list and is returned by getCarNameUrl without copying; setCarNameUrl
     * replaces the reference, so passing null makes the getter return null.
     */
    private ArrayList<String> carNameUrl = new ArrayList<String>();

    public String getAmount() {
        return amount;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public ArrayList<String> getCarNameUrl() {
        return carNameUrl;
    }

    public String getCode() {
        return code;
    }

    public String getEleOutput() {
        return eleOutput;
    }

    public String getEleType() {
        return eleType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEnergy() {
        return energy;
    }

    public String getGroudKey() {
        return groudKey;
    }

    public String getGroudMac() {
        return groudMac;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNormType() {
        return normType;
    }

    public String getPower() {
        return power;
    }

    public int getUseState() {
        return useState;
    }

    public double getUseTime() {
        return useTime;
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCarNameUrl(ArrayList<String> carNameUrl) {
        this.carNameUrl = carNameUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEleOutput(String eleOutput) {
        this.eleOutput = eleOutput;
    }

    public void setEleType(String eleType) {
        this.eleType = eleType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public void setGroudKey(String groudKey) {
        this.groudKey = groudKey;
    }

    public void setGroudMac(String groudMac) {
        this.groudMac = groudMac;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormType(String normType) {
        this.normType = normType;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setUseState(int useState) {
        this.useState = useState;
    }

    public void setUseTime(double useTime) {
        this.useTime = useTime;
    }


}
