package com.torsalio.wallpaper.utils;

public class HideDataUtil {

    /**
     * Masks the middle four digits, e.g. "13812345678" gives "138****5678". Shorter values are
     * returned as they are.
     */
    public static String hidePhoneNo(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
