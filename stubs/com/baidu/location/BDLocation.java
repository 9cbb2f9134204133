// Plain stand-in for the Baidu Location SDK, not rebuilt: no registry serves it. A fix made by
// LocationClient from the setting aibar.location: its latitude, longitude and address; the
// province, city and district are read from the head of the address (省/自治区, 市, 区/县; a
// municipality such as 上海市 is its own province). It has no direction.
package com.baidu.location;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    private static final Pattern REGIONS = Pattern.compile("^([^省市区县]+(?:省|自治区))?([^市区县]+市)?([^区县]+[区县])?");

    private double latitude;
    private double longitude;
    private String addrStr;
    private String province;
    private String city;
    private String district;

    public BDLocation() {
    }

    BDLocation(double latitude, double longitude, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        if (addrStr != null) {
            Matcher regions = REGIONS.matcher(addrStr);
            regions.find();
            city = regions.group(2);
            province = regions.group(1) != null ? regions.group(1) : city;
            district = regions.group(3);
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** A fix from the setting counts as a GPS fix. */
    public int getLocType() {
        return TypeGpsLocation;
    }

    public float getDirection() {
        return 0;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
