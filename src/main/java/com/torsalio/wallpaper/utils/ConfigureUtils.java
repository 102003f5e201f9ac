package com.torsalio.wallpaper.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * SDK set-up once the server has named the app's ad id: the ad SDK, and the WeChat API that
 * sharing and account binding send their requests through.
 */
public class ConfigureUtils {

    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static IWXAPI mApi;

    /**
     * appId is the ad app id (bagId) the server returned; it must be set before an ad is asked
     * for.
     */
    public static void init(Context context, String appId) {
        Context app = context.getApplicationContext();
        TTAdSdk.init(app, new TTAdConfig.Builder().appId(appId).build());
        mApi = WXAPIFactory.createWXAPI(app, WX_APP_ID, true);
        mApi.registerApp(WX_APP_ID);
    }

    /**
     * Null until init has run.
     */
    public static IWXAPI getApi() {
        return mApi;
    }
}
