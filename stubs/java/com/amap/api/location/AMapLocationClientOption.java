// Stand-in for AMap location's options (com.amap.api.location; not served by any registry). The mode picks
// Android's location providers: Hight_Accuracy GPS and network, Battery_Saving network, Device_Sensors GPS.
// The stand-in client always answers once per startLocation, as this app's setOnceLocation(true) asks: a fix,
// or an error when none comes within the HTTP timeout (30 s).
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private final long httpTimeOut = 30000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public long getHttpTimeOut() {
        return httpTimeOut;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }
}
