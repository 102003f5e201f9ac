// Stand-in for the ad SDK's reward video ad (Pangle/CSJ, not served by any registry). showRewardVideoAd lays
// a plain full-screen view over the activity that counts down 5 seconds; then the video is complete, the
// reward arrives (valid) and a "关闭" button (tag "close") shows; tapping it removes the view and reports
// onAdClose.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private static final int SECONDS = 5;

    private final AdSlot slot;
    private RewardAdInteractionListener listener;
    private int secondsLeft = SECONDS;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        final FrameLayout overlay = new FrameLayout(activity);
        overlay.setClickable(true);
        final TextView body = AdViews.label(activity, "广告 " + SECONDS, 0xFF263238);
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }
        });
        overlay.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView close = AdViews.label(activity, "关闭", Color.BLACK);
        close.setTag("close");
        close.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
        overlay.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The ad is laid over the caller's content view instead of running in the SDK's own
        // activity, so the back key and lifecycle events reach the calling activity.
        activity.addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow();
        }
        TTAdNative.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                secondsLeft--;
                if (secondsLeft > 0) {
                    body.setText("广告 " + secondsLeft);
                    TTAdNative.MAIN.postDelayed(this, 1000);
                    return;
                }
                body.setText("广告\n" + slot.getCodeId());
                close.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onVideoComplete();
                    // The reward is always valid, with type 0 and an empty Bundle; onSkippedVideo
                    // and onVideoError are never called here.
                    listener.onRewardArrived(true, 0, new Bundle());
                }
            }
        }, 1000);
    }
}
