// Stand-in for the ad SDK's splash ad (Pangle/CSJ, not served by any registry): a plain full-screen view with
// a skip button. Once on screen it counts down 3 seconds and closes (close type 2); a tap on skip closes it
// at once (close type 1).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private static final int SECONDS = 3;

    private final Context context;
    private final AdSlot slot;
    private SplashAdListener listener;
    private FrameLayout splashView;
    private TextView skip;
    private int secondsLeft = SECONDS;
    private boolean shown;
    private boolean closed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                close(2);
            } else {
                skip.setText("跳过 " + secondsLeft);
                TTAdNative.MAIN.postDelayed(this, 1000);
            }
        }
    };

    private final MediationSplashManager mediationManager = new MediationSplashManager(new Runnable() {
        @Override
        public void run() {
            closed = true;
            TTAdNative.MAIN.removeCallbacks(tick);
        }
    });

    CSJSplashAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = new FrameLayout(context);
            TextView body = AdViews.label(context, "广告\n" + slot.getCodeId(), 0xFF37474F);
            body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only reports the click and leaves the splash open, unlike the SDK,
                    // which also opens the ad's landing page.
                    if (listener != null) {
                        listener.onSplashAdClick(CSJSplashAd.this);
                    }
                }
            });
            splashView.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            skip = AdViews.label(context, "跳过 " + SECONDS, Color.BLACK);
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close(1);
                }
            });
            splashView.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    show();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return splashView;
    }

    public MediationSplashManager getMediationManager() {
        return mediationManager;
    }

    private void show() {
        if (shown || closed) {
            return;
        }
        shown = true;
        if (listener != null) {
            listener.onSplashAdShow(this);
        }
        TTAdNative.MAIN.postDelayed(tick, 1000);
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        TTAdNative.MAIN.removeCallbacks(tick);
        if (listener != null) {
            listener.onSplashAdClose(this, closeType);
        }
    }
}
