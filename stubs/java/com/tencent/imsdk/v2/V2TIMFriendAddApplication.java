// Stand-in for the Tencent IM SDK's friend request (com.tencent.imsdk.v2; the served imsdk is JNI only).
package com.tencent.imsdk.v2;

public class V2TIMFriendAddApplication {

    private final String userID;
    private String addSource;

    public V2TIMFriendAddApplication(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public void setAddSource(String addSource) {
        this.addSource = addSource;
    }
}
