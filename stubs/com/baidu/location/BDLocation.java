// Plain stand-in for the Baidu Location SDK, not rebuilt: no registry serves it. No location
// ever arrives.
// Nothing makes one, so its getters only give empty values.
package com.baidu.location;

public class BDLocation {

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public float getDirection() {
        return 0;
    }

    public String getAddrStr() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }
}
