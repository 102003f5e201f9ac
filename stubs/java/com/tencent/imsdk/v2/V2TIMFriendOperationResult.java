// Stand-in for the Tencent IM SDK's friend-operation result (com.tencent.imsdk.v2; the served imsdk is JNI
// only).
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {

    private final String userID;

    V2TIMFriendOperationResult(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
