// Stand-in for the Tencent IM SDK's friendship manager (com.tencent.imsdk.v2; the served imsdk is JNI only):
// the logged-in user's friends, kept in V2TIMManager's memory. Adding a friend makes both users friends.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class V2TIMFriendshipManager {

    V2TIMFriendshipManager() {
    }

    public void getFriendList(final V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        V2TIMManager.MAIN.post(new Runnable() {
            @Override
            public void run() {
                String me = V2TIMManager.getInstance().getLoginUser();
                if (me == null) {
                    callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                List<V2TIMFriendInfo> list = new ArrayList<>();
                for (String id : friendsOf(me)) {
                    list.add(new V2TIMFriendInfo(id));
                }
                callback.onSuccess(list);
            }
        });
    }

    /**
     * Adding takes effect at once on both sides, with no request left waiting for the other user
     * to accept, as the real SDK can leave it by that user's add setting; the add source set on
     * the application is never read.
     */
    public void addFriend(final V2TIMFriendAddApplication application, final V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        V2TIMManager.MAIN.post(new Runnable() {
            @Override
            public void run() {
                String me = V2TIMManager.getInstance().getLoginUser();
                String other = application.getUserID();
                if (me == null) {
                    callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                if (TextUtils.isEmpty(other) || other.equals(me)) {
                    callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "invalid userID");
                    return;
                }
                friendsOf(me).add(other);
                friendsOf(other).add(me);
                callback.onSuccess(new V2TIMFriendOperationResult(other));
            }
        });
    }

    private static Set<String> friendsOf(String userID) {
        Set<String> friends = V2TIMManager.FRIENDS.get(userID);
        if (friends == null) {
            friends = new LinkedHashSet<>();
            V2TIMManager.FRIENDS.put(userID, friends);
        }
        return friends;
    }
}
