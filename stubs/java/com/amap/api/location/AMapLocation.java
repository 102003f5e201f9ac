// Stand-in for AMap location's result (com.amap.api.location; not served by any registry): an Android
// Location with AMap's error code and info (0 success, 4 no fix in time, 12 no location permission, 13 no
// location provider enabled), and the city
// and area (AOI) name, taken from the nearest place of the places file (com.amap.api.services.core.Places):
// its city when it is within 50 km, and its name when it is within 1 km.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "success";
    private String city = "";
    private String aoiName = "";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setPlace(String city, String aoiName) {
        this.city = city;
        this.aoiName = aoiName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getAoiName() {
        return aoiName;
    }
}
