package com.torsalio.wallpaper.app;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.torsalio.wallpaper.bean.NetInfo;
import com.torsalio.wallpaper.bean.UserInfos;
import com.torsalio.wallpaper.utils.PreferencesUtil;

/**
 * Holds the logged-in user in memory, brought back from preferences at start, and sets up the
 * SDKs the screens use before any of them opens.
 */
public class MyApplication extends Application {

    // Tencent IM SDKAppID, as LoginActivity logs in with it.
    private static final int IM_SDK_APP_ID = 1600041242;

    private static MyApplication instance;
    public static UserInfos mUserInfos;
    public static NetInfo netInfo;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mUserInfos = UserManager.getUser(this);
        // PersonHomeActivity calls ARouter.inject, which needs init first.
        ARouter.init(this);
        imLogin();
    }

    /**
     * A user kept from an earlier launch goes back into IM with the signature stored under
     * "key_im" at login, so chats and friends work without logging in again.
     */
    private void imLogin() {
        String userSig = PreferencesUtil.getString(this, "key_im");
        if (mUserInfos == null || TextUtils.isEmpty(mUserInfos.getInvitationCode()) || TextUtils.isEmpty(userSig)) {
            return;
        }
        TUILogin.login(this, IM_SDK_APP_ID, mUserInfos.getInvitationCode(), userSig, new TUICallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.e("MyApplication", "IM login: " + errorCode + errorMsg);
            }
        });
    }
}
