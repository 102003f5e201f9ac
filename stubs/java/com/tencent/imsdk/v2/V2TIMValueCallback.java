// Stand-in for the Tencent IM SDK's value callback (com.tencent.imsdk.v2; the served imsdk is JNI only).
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
