// Stand-in for AMap location's options (com.amap.api.location; not served by any registry). The mode picks
// Android's location providers: Hight_Accuracy GPS and network, Battery_Saving network, Device_Sensors GPS.
// The stand-in client always answers one fix per startLocation, as this app's setOnceLocation(true) asks.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }
}
