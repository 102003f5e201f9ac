/*
 * Keeps the signed-in user in two places, the static MyApplication.mUserInfos and a JSON string in
 * preferences under "key_user". saveUser writes both, clearUserInfo resets both, and getUser only
 * reads the stored copy back without touching the static field.
 */
package com.torsalio.wallpaper.app;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsalio.wallpaper.bean.UserInfos;
import com.torsalio.wallpaper.utils.PreferencesUtil;

import java.lang.reflect.Type;

public class UserManager {
    /**
     * Checks only the in-memory field, so a user saved in preferences counts as logged in only
     * once some caller copies the result of getUser into MyApplication.
     */
    public static boolean isLogin() {
        return MyApplication.mUserInfos != null;
    }

    public static void saveUser(Context context, UserInfos userInfos) {
        MyApplication.mUserInfos = userInfos;
        PreferencesUtil.putString(context, "key_user", new Gson().toJson(userInfos));
    }

    public  static UserInfos getUser (Context context) {
        UserInfos userInfos = null;
        try {
            String json = PreferencesUtil.getString(context, "key_user");
            Type type = new TypeToken<UserInfos>(){}.getType();
            // Any exception thrown while reading or parsing is swallowed, so a bad stored value
            // yields null instead of an error.
            userInfos =new Gson().fromJson(json, type);
        } catch (Exception ignored) {

        }
        return userInfos;
    }

    public static void clearUserInfo(Context context) {
        // Writes an empty string under the same key rather than removing the entry.
        PreferencesUtil.putString(context, "key_user","");
        MyApplication.mUserInfos = null;
    }
}
