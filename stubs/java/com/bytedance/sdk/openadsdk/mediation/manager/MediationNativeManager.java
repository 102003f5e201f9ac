// Stand-in for the ad SDK's feed-ad mediation manager (Pangle/CSJ, not served by any registry): tells whether
// the ad is a template (express) ad, which the stand-in's feed ads all are.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager {

    private final boolean express;

    public MediationNativeManager(boolean express) {
        this.express = express;
    }

    public boolean isExpress() {
        return express;
    }
}
