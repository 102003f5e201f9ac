// Stand-in for the Tencent IM SDK's callback (com.tencent.imsdk.v2; the served imsdk is JNI only).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
