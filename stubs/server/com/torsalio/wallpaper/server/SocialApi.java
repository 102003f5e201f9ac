// Stands in for the backend's social services: follow toggle, fans and
// follows lists, black list, another user's profile, profile views ("who viewed me", VIP only),
// profile counters and the likes a user received (the like notices, see Store.notice).
package com.torsalio.wallpaper.server;

import static com.torsalio.wallpaper.server.ApiServer.api;
import static com.torsalio.wallpaper.server.ApiServer.ok;

import com.torsalio.wallpaper.server.ApiServer.Refused;
import com.torsalio.wallpaper.server.ApiServer.Req;
import com.torsalio.wallpaper.server.Store.Notice;
import com.torsalio.wallpaper.server.Store.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SocialApi {

    static void register() {
        api("/community/attention", r -> {
            User u = r.user();
            User author = target(r, r.body("community").optString("authorId"));
            if (author == u) throw new Refused("不能关注自己");
            Map<String, Long> mine = r.store.following.computeIfAbsent(u.onlyId, k -> new LinkedHashMap<>());
            boolean now = mine.remove(author.onlyId) == null;
            if (now) {
                mine.put(author.onlyId, System.currentTimeMillis());
                r.store.notice(author.onlyId, 2, u.onlyId, null, null, "新增粉丝", u.userName + "关注了你");
            }
            return ok().put("resMsg", now ? "关注成功" : "已取消关注")
                    .put("attention", new JSONObject().put("attentionType", now ? 1 : 0));
        });

        // showAttention lists a user's fans, showFollowed the users they follow; fansId is the other user.
        api("/personal/showAttention", r -> {
            User of = listOwner(r);
            List<Object[]> fans = new ArrayList<>();
            r.store.following.forEach((fan, followed) -> {
                Long since = followed.get(of.onlyId);
                if (since != null) fans.add(new Object[]{fan, since});
            });
            fans.sort((a, b) -> Long.compare((Long) b[1], (Long) a[1]));
            return ok().put("attentionList", attentionRows(r, fans));
        });

        api("/personal/showFollowed", r -> {
            User of = listOwner(r);
            List<Object[]> followed = new ArrayList<>();
            r.store.following.getOrDefault(of.onlyId, Map.of()).forEach((id, since) -> followed.add(new Object[]{id, since}));
            Collections.reverse(followed);
            return ok().put("attentionList", attentionRows(r, followed));
        });

        api("/personal/blackUser", r -> {
            User u = r.user();
            User other = target(r, r.body("nleeUser").optString("onlyId"));
            if (other == u) throw new Refused("不能拉黑自己");
            Map<String, Long> mine = r.store.blacks.computeIfAbsent(u.onlyId, k -> new LinkedHashMap<>());
            if (mine.remove(other.onlyId) != null) return ok().put("resMsg", "取消拉黑");
            mine.put(other.onlyId, System.currentTimeMillis());
            return ok().put("resMsg", "拉黑成功");
        });

        api("/personal/showBlack", r -> {
            User u = r.user();
            List<Map.Entry<String, Long>> blocked = new ArrayList<>(r.store.blacks.getOrDefault(u.onlyId, Map.of()).entrySet());
            Collections.reverse(blocked);
            JSONArray rows = new JSONArray();
            for (Map.Entry<String, Long> e : page(blocked, r)) {
                User b = r.store.users.get(e.getKey());
                rows.put(new JSONObject().put("blackId", b.onlyId).put("userName", b.userName)
                        .put("invitationCode", b.invitationCode).put("headImg", b.headImg)
                        .put("updateTime", Store.time(e.getValue())));
            }
            return ok().put("userBlackList", rows);
        });

        api("/personal/showOtherHomePage", r -> {
            User viewer = r.userOrNull(), u = target(r, r.body("nleeUser").optString("onlyId"));
            String me = viewer == null ? null : viewer.onlyId;
            return ok().put("userBlack", r.store.blocks(me, u.onlyId) ? 1 : 0)
                    .put("userList", new JSONObject().put("invitationCode", u.invitationCode).put("userName", u.userName)
                            .put("headImg", u.headImg).put("backgroundImg", u.backgroundImg).put("sex", u.sex)
                            .put("birthDay", u.birthDay).put("province", u.province).put("city", u.city)
                            .put("introduce", u.introduce).put("attentionType", r.store.follows(me, u.onlyId) ? 1 : 0));
        });

        // A signed-in visitor of another user's page is recorded for that user's "who viewed me".
        api("/personal/lookMe", r -> {
            User viewer = r.userOrNull(), u = target(r, r.body("nleeUser").optString("onlyId"));
            if (viewer != null && viewer != u) {
                long[] look = r.store.looks.computeIfAbsent(u.onlyId, k -> new LinkedHashMap<>())
                        .computeIfAbsent(viewer.onlyId, k -> new long[2]);
                look[0]++;
                look[1] = System.currentTimeMillis();
            }
            return ok();
        });

        api("/personal/showLookMe", r -> {
            User u = r.user();
            if (!u.isVip()) throw new Refused("开通会员解锁看过我");
            List<Map.Entry<String, long[]>> looks = new ArrayList<>(r.store.looks.getOrDefault(u.onlyId, Map.of()).entrySet());
            looks.sort((a, b) -> Long.compare(b.getValue()[1], a.getValue()[1]));
            JSONArray rows = new JSONArray();
            for (Map.Entry<String, long[]> e : page(looks, r)) {
                User v = r.store.users.get(e.getKey());
                rows.put(new JSONObject().put("onlyId", v.onlyId).put("userName", v.userName).put("headImg", v.headImg)
                        .put("lookCount", e.getValue()[0]).put("updateTime", Store.time(e.getValue()[1])));
            }
            return ok().put("userLookList", rows);
        });

        api("/communityLike/showSomeData", r -> {
            User u = listOwner(r);
            int fans = 0;
            for (Map<String, Long> followed : r.store.following.values()) {
                if (followed.containsKey(u.onlyId)) fans++;
            }
            return ok().put("attentionUser", r.store.following.getOrDefault(u.onlyId, Map.of()).size())
                    .put("attentionFans", fans)
                    .put("lookMe", r.store.looks.getOrDefault(u.onlyId, Map.of()).size())
                    .put("upvote", likes(r.store, u).size());
        });

        api("/communityLike/showUpvote", r -> {
            User u = r.user();
            JSONArray rows = new JSONArray();
            for (Notice n : page(likes(r.store, u), r)) {
                User from = r.store.users.get(n.fromUser);
                rows.put(new JSONObject().put("onlyId", from.onlyId).put("onlyName", from.userName)
                        .put("onlyImg", from.headImg).put("invitationCode", from.invitationCode)
                        .put("communityKeyId", n.postId).put("createTime", Store.time(n.time)));
            }
            return ok().put("communityUpvote", rows);
        });
    }

    /** The likes the user received, newest first (like notices from users not on their black list). */
    private static List<Notice> likes(Store store, User u) {
        return NoticeApi.notices(store, u, 6);
    }

    /** The user a request names by onlyId. */
    static User target(Req r, String onlyId) {
        User u = r.store.users.get(onlyId);
        if (u == null) throw new Refused("用户不存在");
        if (u.loggedOff) throw new Refused("该用户已注销");
        return u;
    }

    /** The user whose lists or counters are asked for: nleeUser.onlyId, else the caller. */
    private static User listOwner(Req r) {
        String id = r.body("nleeUser").optString("onlyId");
        return id.isEmpty() ? r.user() : target(r, id);
    }

    /** Rows of a fans/follows list ({onlyId, since}); attentionStatus: whether the caller follows that user. */
    private static JSONArray attentionRows(Req r, List<Object[]> users) throws Exception {
        User viewer = r.userOrNull();
        JSONArray rows = new JSONArray();
        for (Object[] e : page(users, r)) {
            User u = r.store.users.get((String) e[0]);
            rows.put(new JSONObject().put("fansId", u.onlyId).put("userName", u.userName)
                    .put("invitationCode", u.invitationCode).put("headImg", u.headImg).put("introduce", u.introduce)
                    .put("attentionStatus", r.store.follows(viewer == null ? null : viewer.onlyId, u.onlyId) ? 1 : 0));
        }
        return rows;
    }

    /** The page searchCriteria asks for: beginIndex is the page number, pageNum its size. */
    static <T> List<T> page(List<T> all, Req r) {
        JSONObject c = r.body("searchCriteria");
        int size = c.optInt("pageNum", 10), from = c.optInt("beginIndex") * size;
        if (size <= 0 || from < 0 || from >= all.size()) return new ArrayList<>();
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
