// Stand-in for the Tencent IM SDK's manager (com.tencent.imsdk.v2; the served imsdk is JNI only). It plays the
// IM service in memory: login takes any non-empty user id and signature, logout ends it, friendships (both ways) and group
// members live here for the life of the process, and a group exists from its first join. Callbacks come on
// the main thread. Codes: 6014 not logged in, 6017 invalid parameters, 10013 already a group member.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_ALREADY_GROUP_MEMBER = 10013;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final Map<String, Set<String>> FRIENDS = new HashMap<>();
    private static final Map<String, Set<String>> GROUP_MEMBERS = new HashMap<>();

    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public void login(final String userID, final String userSig, final V2TIMCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                    callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig is empty");
                    return;
                }
                loginUser = userID;
                callback.onSuccess();
            }
        });
    }

    public void logout(final V2TIMCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (loginUser == null) {
                    callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                loginUser = null;
                callback.onSuccess();
            }
        });
    }

    /** The logged-in user id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public void joinGroup(final String groupID, String message, final V2TIMCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (loginUser == null) {
                    callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                if (TextUtils.isEmpty(groupID)) {
                    callback.onError(ERR_INVALID_PARAMETERS, "groupID is empty");
                    return;
                }
                Set<String> members = GROUP_MEMBERS.get(groupID);
                if (members == null) {
                    members = new LinkedHashSet<>();
                    GROUP_MEMBERS.put(groupID, members);
                }
                if (!members.add(loginUser)) {
                    callback.onError(ERR_ALREADY_GROUP_MEMBER, "already group member");
                    return;
                }
                callback.onSuccess();
            }
        });
    }
}
