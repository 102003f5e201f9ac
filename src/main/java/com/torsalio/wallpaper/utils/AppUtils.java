/*
 * Reads the app's label, version name and code from the package manager, and the SIM operator's
 * name from the telephony service. When a lookup fails, the result is "" or 0 instead of an
 * exception.
 */
package com.torsalio.wallpaper.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * App and device facts for the request header.
 */
public class AppUtils {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The SIM operator's name, or "" without a SIM.
     */
    public static String getSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Either a missing telephony service or an operator name of null gives "".
        if (manager == null || manager.getSimOperatorName() == null) {
            return "";
        }
        return manager.getSimOperatorName();
    }

    /**
     * Thousands with two decimals, e.g. 1500 gives "1.50K".
     */
    public static String transNumK(double num) {
        // Locale.US keeps a dot as the decimal mark. Values round, so 999 gives "1.00K" and 500
        // gives "0.50K".
        return String.format(Locale.US, "%.2fK", num / 1000);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package turns into null, which both version getters map to "" or 0.
            return null;
        }
    }
}
