// Stand-in for the Tencent IM SDK's user profile (com.tencent.imsdk.v2; the served imsdk is JNI only). Nothing
// in this app sets a nickname or face, so both stay empty.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {

    private final String userID;
    private String nickName = "";
    private String faceUrl = "";

    V2TIMUserFullInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
