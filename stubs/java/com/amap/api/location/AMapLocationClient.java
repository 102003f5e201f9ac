// Stand-in for AMap's location client (com.amap.api.location), which needs AMap's server and is not served by
// any registry. The position comes from Android's LocationManager (under Robolectric a test sets it through
// ShadowLocationManager): startLocation answers one fix on the main thread, the newest last known location
// of the option's providers, or else the next one they report, or error 4 when none comes within the
// option's HTTP timeout; without location permission it answers error 12, and with none of those providers
// enabled error 13.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationListener pending;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            answer(new AMapLocation("lbs", 12, "缺少定位权限"));
            return;
        }
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        Location newest = null;
        List<String> enabled = new ArrayList<>();
        for (String provider : providers) {
            if (manager.isProviderEnabled(provider)) {
                enabled.add(provider);
            }
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                newest = last;
            }
        }
        if (newest != null) {
            answer(located(newest));
        } else if (enabled.isEmpty()) {
            answer(new AMapLocation("lbs", 13, "定位失败，请打开定位服务"));
        } else {
            final LocationListener once = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    manager.removeUpdates(this);
                    main.removeCallbacksAndMessages(this);
                    answer(located(location));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            pending = once;
            for (String provider : enabled) {
                manager.requestLocationUpdates(provider, 0, 0, once, Looper.getMainLooper());
            }
            main.postAtTime(new Runnable() {
                @Override
                public void run() {
                    manager.removeUpdates(once);
                    answer(new AMapLocation("lbs", 4, "定位超时"));
                }
            }, once, SystemClock.uptimeMillis() + option.getHttpTimeOut());
        }
    }

    /** Stops a fix still waited for and drops the listener, so nothing more is answered. */
    public void onDestroy() {
        if (pending != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(pending);
            main.removeCallbacksAndMessages(pending);
            pending = null;
        }
        listener = null;
    }

    private AMapLocation located(Location location) {
        AMapLocation result = new AMapLocation(location);
        try {
            float[] metres = new float[1];
            PoiItem place = Places.nearest(location.getLatitude(), location.getLongitude(), metres);
            if (place != null && metres[0] <= 50000) {
                result.setPlace(place.getCityName(), metres[0] <= 1000 ? place.getTitle() : "");
            }
        } catch (IOException e) {
            // No places file: the fix goes out without a city or area name.
        }
        return result;
    }

    private void answer(final AMapLocation location) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
