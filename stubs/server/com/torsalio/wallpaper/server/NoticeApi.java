// Stands in for the backend's notice service: unread counts per type, the
// notices of one type, marking a type read. Notices are recorded by Store.notice from what other
// users did (follows, comments, likes) and by the backend itself (official and violation notices).
package com.torsalio.wallpaper.server;

import static com.torsalio.wallpaper.server.ApiServer.api;
import static com.torsalio.wallpaper.server.ApiServer.ok;

import com.torsalio.wallpaper.server.Store.Notice;
import com.torsalio.wallpaper.server.Store.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class NoticeApi {

    /** The types in the order of the notice tabs: comment, like, follow, official, violation. */
    private static final int[] TYPES = {3, 6, 2, 7, 5};

    static void register() {
        api("/notice/title", r -> {
            User u = r.user();
            JSONObject result = new JSONObject();
            for (int type : TYPES) {
                int unread = 0;
                for (Notice n : notices(r.store, u, type)) {
                    if (!n.read) unread++;
                }
                result.put(String.valueOf(type), new JSONObject().put("messageType", type).put("times", unread));
            }
            return ok().put("result", result);
        });

        api("/notice/showMessageList", r -> {
            User u = r.user();
            JSONArray rows = new JSONArray();
            for (Notice n : SocialApi.page(notices(r.store, u, r.body("messageNotice").optInt("messageType")), r)) {
                JSONObject row = new JSONObject().put("title", n.title).put("content", n.content)
                        .put("createTime", Store.time(n.time)).put("imageUrl", n.imageUrl);
                User from = n.fromUser == null ? null : r.store.users.get(n.fromUser);
                if (from != null) {
                    row.put("fromUserOnlyId", from.onlyId).put("fromUserName", from.userName)
                            .put("userHeadImg", from.headImg).put("invitationCode", from.invitationCode);
                }
                // the row opens the post it is about, a follow notice the follower's page
                rows.put(row.put("onlyId", n.postId != null ? n.postId : n.fromUser));
            }
            return ok().put("messageNoticeList", rows);
        });

        api("/notice/readMessage", r -> {
            User u = r.user();
            for (Notice n : notices(r.store, u, r.body("messageNotice").optInt("messageType"))) n.read = true;
            return ok();
        });
    }

    /** The user's notices of one type, newest first, without those from users on their black list. */
    static List<Notice> notices(Store store, User u, int type) {
        List<Notice> list = new ArrayList<>();
        for (int i = store.notices.size() - 1; i >= 0; i--) {
            Notice n = store.notices.get(i);
            if (n.toUser.equals(u.onlyId) && n.messageType == type && !store.blocks(u.onlyId, n.fromUser)) list.add(n);
        }
        return list;
    }
}
