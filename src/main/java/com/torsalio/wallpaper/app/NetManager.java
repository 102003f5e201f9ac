/*
 * Treats the user as logged in when MyApplication holds user info, and keeps network info both in
 * MyApplication and in preferences as JSON under "key_net".
 */
package com.torsalio.wallpaper.app;

import android.content.Context;

import com.google.gson.Gson;
import com.torsalio.wallpaper.bean.NetInfo;
import com.torsalio.wallpaper.utils.PreferencesUtil;

public class NetManager {

    public static boolean isLogin() {
        return MyApplication.mUserInfos != null;
    }

    public static void save(Context context, NetInfo netInfo) {
        MyApplication.netInfo = netInfo;
        // The in-memory copy is set first, then the same object is written as JSON for later
        // launches.
        PreferencesUtil.putString(context, "key_net", new Gson().toJson(netInfo));
    }

}
