/*
 * Starts the device anti-fraud SDK with a fixed organization, app id and public key, and stores
 * the device id it returns in a static field that other code can read. The result callback is
 * registered before create() is called, so it is already in place when the SDK reports back.
 */
package com.torsalio.wallpaper.utils;

import android.content.Context;
import android.util.Log;

import com.ishumei.smantifraud.SmAntiFraud;
import com.torsalio.wallpaper.shumei.ShuMeiInitListener;

import java.util.Locale;

/**
 * 数美配置
 */
public class ShuMeiUtils {

    private static String TAG = "ShuMeiUtils";
    /**
     * Stays empty until onSuccess runs, and each later success overwrites it.
     */
    public static String sDeviceId = "";

    public static void init(final Context context, final ShuMeiInitListener listener) {
        Log.i(TAG, "init >>" + System.currentTimeMillis());
        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        option.setOrganization("YOUR_SHUMEI_ORGANIZATION");
        option.setAppId("default");
        option.setPublicKey("YOUR_SHUMEI_PUBLIC_KEY");

        //注册回调
        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            @Override
            public void onSuccess(String deviceId) {
                sDeviceId = deviceId;
                Log.i(TAG, "onSuccess:\n" + deviceId + System.currentTimeMillis());
                if (listener != null) {
                    // Only a success notifies the listener. An error logs and shows a toast but
                    // leaves the listener uncalled.
                    listener.onSucess();
                }
            }

            @Override
            public void onError(int code) {
                // For example, code -2 logs "onError: ERROR_NO_RESPONSE(-2)".
                Log.e(TAG, String.format(Locale.CHINESE, "onError: %s(%d)", decodeErrorCode(code), code));
                ToastUtil.showToast("请退出应用重试");
            }
        });
        SmAntiFraud.create(context, option);
    }

    /**
     * Maps -1, -2 and -3 to names, and any other code becomes ERROR_UNKNOWN.
     */
    private static String decodeErrorCode(int error) {
        String message;
        switch (error) {
            case -1:
                message = "ERROR_NO_NETWORK";
                break;
            case -2:
                message = "ERROR_NO_RESPONSE";
                break;
            case -3:
                message = "ERROR_SERVER_RESPONSE";
                break;
            default:
                message = "ERROR_UNKNOWN";
                break;
        }
        return message;
    }
}
