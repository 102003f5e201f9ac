package com.torsalio.wallpaper.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device's id for request headers: a random UUID made on first use and kept, so it stays the
 * same across launches.
 */
public class MyApp {

    private static final String KEY_DEVICE_ID = "device_id";
    private static final MyApp instance = new MyApp();
    private String uuid;

    public static MyApp getInstance() {
        return instance;
    }

    public void DeviceUuidFactory(Context context) {
        if (uuid != null) {
            return;
        }
        String stored = PreferencesUtil.getString(context, KEY_DEVICE_ID);
        if (TextUtils.isEmpty(stored)) {
            stored = UUID.randomUUID().toString();
            PreferencesUtil.putString(context, KEY_DEVICE_ID, stored);
        }
        uuid = stored;
    }

    /**
     * The id DeviceUuidFactory set up, or null before it ran.
     */
    public String GetDeviceToken() {
        return uuid;
    }
}
