// Stand-in for the ad SDK's feed ad (Pangle/CSJ, not served by any registry): a template ad whose view is a
// plain labelled box of the size the AdSlot asked for. render() reports it rendered; on screen it reports
// a show, and a tap reports a click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd {

    private final Context context;
    private final AdSlot slot;
    private final MediationNativeManager mediationManager = new MediationNativeManager(true);
    private MediationExpressRenderListener listener;
    private View adView;
    private boolean destroyed;

    TTFeedAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.listener = listener;
    }

    public void render() {
        TTAdNative.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onRenderSuccess(getAdView(), slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight(), true);
                }
            }
        });
    }

    /** The plain view stands in for a large-image ad: image mode 3. */
    public int getImageMode() {
        return 3;
    }

    public View getAdView() {
        if (adView == null) {
            adView = AdViews.label(context, "广告\n" + slot.getCodeId(), 0xFF546E7A);
            int w = slot.getImgAcceptedWidth() > 0 ? slot.getImgAcceptedWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
            int h = slot.getImgAcceptedHeight() > 0 ? slot.getImgAcceptedHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
            adView.setLayoutParams(new ViewGroup.LayoutParams(w, h));
            adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }
            });
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return adView;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
