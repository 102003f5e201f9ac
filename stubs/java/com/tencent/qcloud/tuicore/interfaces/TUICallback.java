// Stand-in for TUIKit's callback (com.tencent.qcloud.tuicore; TUIKit is not served by any registry).
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
