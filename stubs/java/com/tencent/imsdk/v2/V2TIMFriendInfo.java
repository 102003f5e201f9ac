// Stand-in for the Tencent IM SDK's friend entry (com.tencent.imsdk.v2; the served imsdk is JNI only).
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {

    private final V2TIMUserFullInfo userProfile;

    V2TIMFriendInfo(String userID) {
        this.userProfile = new V2TIMUserFullInfo(userID);
    }

    public String getUserID() {
        return userProfile.getUserID();
    }

    public V2TIMUserFullInfo getUserProfile() {
        return userProfile;
    }
}
