// A stand-in for the map SDK's location fix: an android.location.Location with the address parts.
// The run builds one (setLatitude/setLongitude and the setters here) and hands it to
// LocationManagerProxy.setLocation.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String province;
    private String city;
    private String road;
    private String address;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    /** A fix only exists when one was set, so it carries no error (code 0). */
    public AMapLocException getAMapException() {
        return new AMapLocException(0);
    }
}
