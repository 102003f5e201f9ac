package com.torsalio.wallpaper.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's one preferences file (login user, IM signature, first-run
 * flags).
 */
public class PreferencesUtil {

    private static final String FILE_NAME = "wallpaper_config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * A key never written reads as "".
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }
}
