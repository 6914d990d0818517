/*
 * Mutable holder for app version details (version number, download URL, force flag, name, update
 * time and image URL) with plain accessors; unlike UserPreferenceEntity it does not implement
 * Serializable.
 */
package com.jalrivia.dz.entity;

public class VersionInfoEntity {
    private String versionNum;
    private String appStake;
    private String loadUrl;
    /**
     * Kept as an int that is 0 until set; the setter accepts any value.
     */
    private int force;
    private String appName;
    /**
     * Held as a raw String and never parsed here, so any date format passes through unchanged.
     */
    private String updTime;
    private String updateImageURL;

    public String getAppName() {
        return appName;
    }

    public String getAppStake() {
        return appStake;
    }

    public int getForce() {
        return force;
    }

    public String getLoadUrl() {
        return loadUrl;
    }

    public String getUpdTime() {
        return updTime;
    }

    public String getUpdateImageURL() {
        return updateImageURL;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppStake(String appStake) {
        this.appStake = appStake;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public void setUpdateImageURL(String updateImageURL) {
        this.updateImageURL = updateImageURL;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }
}
