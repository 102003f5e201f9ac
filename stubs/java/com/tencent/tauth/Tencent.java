// Stand-in for the QQ SDK's entry class (com.tencent.tauth.Tencent), which no registry serves. Login and share
// go to the QQ app (package com.tencent.mobileqq) as the real SDK does: isQQInstalled asks the package
// manager, login starts QQ's login screen for request code 11101, share starts its share screen.
// QQ's answer to a login comes back as that activity's result: RESULT_OK with the string extra
// "key_response" holding QQ's JSON (openid, access_token, expires_in, and the user's nickname and
// figureurl, which com.tencent.connect.UserInfo then answers). The caller hands it to
// onActivityResultData, which gives the JSONObject to the listener (no answer or not RESULT_OK: onCancel).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Tencent {

    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String KEY_RESPONSE = "key_response";
    private static final String QQ_AGENT = "com.tencent.open.agent.AgentActivity";
    private static final int REQUEST_LOGIN = 11101;
    private static final int REQUEST_QQ_SHARE = 10103;
    private static final int REQUEST_QZONE_SHARE = 10104;
    private static final Map<String, JSONObject> PROFILES = new HashMap<>();

    private final String appId;
    private final QQToken token;

    private Tencent(String appId) {
        this.appId = appId;
        this.token = new QQToken();
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent().setClassName(QQ_PACKAGE, QQ_AGENT)
                .putExtra("action", "login").putExtra("appid", appId).putExtra("scope", scope);
        activity.startActivityForResult(intent, REQUEST_LOGIN);
        return 0;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        String response = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (resultCode != Activity.RESULT_OK || response == null) {
            listener.onCancel();
            return true;
        }
        try {
            JSONObject json = new JSONObject(response);
            PROFILES.put(json.getString("openid"), json);
            listener.onComplete(json);
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), response));
        }
        return true;
    }

    /** The profile QQ answered with the login of openId, or null. */
    public static JSONObject profileOf(String openId) {
        return PROFILES.get(openId);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener, REQUEST_QQ_SHARE);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener, REQUEST_QZONE_SHARE);
    }

    private void share(Activity activity, Bundle params, IUiListener listener, int requestCode) {
        if (!isQQInstalled(activity)) {
            listener.onError(new UiError(-6, "未安装QQ", null));
            return;
        }
        Intent intent = new Intent().setClassName(QQ_PACKAGE, QQ_AGENT)
                .putExtra("action", requestCode == REQUEST_QQ_SHARE ? "shareToQQ" : "shareToQzone")
                .putExtra("appid", appId).putExtras(params);
        activity.startActivityForResult(intent, requestCode);
    }
}
