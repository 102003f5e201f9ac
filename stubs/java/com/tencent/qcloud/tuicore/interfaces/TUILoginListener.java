// Stand-in for TUIKit's login-state listener (com.tencent.qcloud.tuicore; TUIKit is not served by any
// registry). The in-memory IM stand-in never kicks a user off nor lets a signature expire.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUILoginListener {
    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
