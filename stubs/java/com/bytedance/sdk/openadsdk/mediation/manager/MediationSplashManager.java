// Stand-in for the ad SDK's splash-ad mediation manager (Pangle/CSJ, not served by any registry): destroy()
// stops the splash ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationSplashManager {

    private final Runnable onDestroy;

    public MediationSplashManager(Runnable onDestroy) {
        this.onDestroy = onDestroy;
    }

    public void destroy() {
        onDestroy.run();
    }
}
