// Stand-in for TUIKit's login (com.tencent.qcloud.tuicore.TUILogin; TUIKit is not served by any registry):
// logs in to and out of the in-memory IM stand-in (V2TIMManager) and keeps the application context for TUICore.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;

import java.util.ArrayList;
import java.util.List;

public class TUILogin {

    /**
     * Listeners are only stored here and never called.
     */
    private static final List<TUILoginListener> LISTENERS = new ArrayList<>();
    private static Context sAppContext;

    /**
     * sdkAppId is ignored here, while TUIKit's login uses it to set up the IM SDK first.
     */
    public static void login(Context context, int sdkAppId, String userId, String userSig, final TUICallback callback) {
        sAppContext = context.getApplicationContext();
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    public static void logout(final TUICallback callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    public static void addLoginListener(TUILoginListener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    static Context getAppContext() {
        return sAppContext;
    }
}
