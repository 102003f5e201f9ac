// Stand-in for the ad SDK's ad loader (Pangle/CSJ, not served by any registry). A request before TTAdSdk.init
// with an app id fails (code -2), one without a code id too (code -1); any other is answered on the main
// thread with ads built here, without network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String NO_CODE_ID = "广告位ID为空";
    private static final String NOT_READY = "广告SDK未初始化";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** The splash ad loads and renders at once, so timeoutMs never runs out here. */
    public void loadSplashAd(final AdSlot adSlot, final CSJSplashAdListener listener, int timeoutMs) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.isReady() || TextUtils.isEmpty(adSlot.getCodeId())) {
                    listener.onSplashLoadFail(TTAdSdk.isReady() ? new CSJAdError(-1, NO_CODE_ID) : new CSJAdError(-2, NOT_READY));
                    return;
                }
                CSJSplashAd ad = new CSJSplashAd(context, adSlot);
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            }
        });
    }

    public void loadFeedAd(final AdSlot adSlot, final FeedAdListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.isReady()) {
                    listener.onError(-2, NOT_READY);
                    return;
                }
                if (TextUtils.isEmpty(adSlot.getCodeId())) {
                    listener.onError(-1, NO_CODE_ID);
                    return;
                }
                List<TTFeedAd> ads = new ArrayList<>();
                // Every successful request gets exactly max(1, adCount) ads, for example 3 for an
                // adCount of 3 and 1 for 0; in the SDK the fill comes from its server and can be
                // smaller.
                for (int i = 0; i < Math.max(1, adSlot.getAdCount()); i++) {
                    ads.add(new TTFeedAd(context, adSlot));
                }
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.isReady()) {
                    listener.onError(-2, NOT_READY);
                    return;
                }
                if (TextUtils.isEmpty(adSlot.getCodeId())) {
                    listener.onError(-1, NO_CODE_ID);
                    return;
                }
                TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
                listener.onRewardVideoAdLoad(ad);
                // Cached is reported right after load in the same main-thread task, since no video
                // is downloaded.
                listener.onRewardVideoCached(ad);
            }
        });
    }
}
