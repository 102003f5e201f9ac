// Stand-in for the QQ SDK's user-info request (com.tencent.connect.UserInfo), which no registry serves. With a
// valid token it answers, on the main thread, the nickname and figureurl that QQ gave with that user's
// login (see com.tencent.tauth.Tencent); else an error.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject profile = token.isSessionValid() ? Tencent.profileOf(token.getOpenId()) : null;
                if (profile == null) {
                    listener.onError(new UiError(100030, "token无效", null));
                    return;
                }
                try {
                    JSONObject info = new JSONObject();
                    info.put("ret", 0);
                    info.put("nickname", profile.optString("nickname"));
                    info.put("figureurl", profile.optString("figureurl"));
                    listener.onComplete(info);
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                }
            }
        });
    }
}
