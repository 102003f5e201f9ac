// Stand-in for the entry class of the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry
// serves. Ads here need no network: an ad that is asked for is a plain view that shows and completes. As with
// the real SDK, ads load only after init with a non-empty app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig sConfig;

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    static boolean isReady() {
        return sConfig != null && !TextUtils.isEmpty(sConfig.getAppId());
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
