// Stand-in for the ShuMei device-id SDK (com.ishumei.smantifraud), which no registry serves. create() answers,
// on the main thread, the device id kept on this device: made once (random) and stored in the SDK's own
// SharedPreferences, so every later start answers the same id.
package com.ishumei.smantifraud;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class SmAntiFraud {

    public interface IServerSmidCallback {
        void onSuccess(String deviceId);

        void onError(int code);
    }

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }
    }

    private static IServerSmidCallback sCallback;

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        sCallback = callback;
    }

    public static void create(Context context, SmOption option) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("smantifraud", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        final String deviceId = id;
        final IServerSmidCallback callback = sCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(deviceId);
                }
            });
        }
    }
}
