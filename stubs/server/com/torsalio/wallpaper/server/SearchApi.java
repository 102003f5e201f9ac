// Stands in for the backend's search and rank services: search authors (0),
// posts (1) and pictures (2) by keyword; hot keywords by how many people searched them; the post
// ranks of the day, week and month.
package com.torsalio.wallpaper.server;

import static com.torsalio.wallpaper.server.ApiServer.api;
import static com.torsalio.wallpaper.server.ApiServer.ok;
import static com.torsalio.wallpaper.server.Content.page;
import static com.torsalio.wallpaper.server.Content.viewer;

import com.torsalio.wallpaper.server.ApiServer.Refused;
import com.torsalio.wallpaper.server.ApiServer.Req;
import com.torsalio.wallpaper.server.Content.Picture;
import com.torsalio.wallpaper.server.Content.Post;
import com.torsalio.wallpaper.server.Store.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

class SearchApi {

    static void register() {
        api("/search/gosearch", r -> {
            JSONObject q = r.body("searchCriteria");
            String word = q.optString("searchContent").trim(), viewer = viewer(r);
            if (word.isEmpty()) throw new Refused("请输入搜索内容");
            if (q.optInt("beginIndex") == 0) searched(r, word);
            Content c = r.store.content;
            switch (q.optInt("searchType")) {
                case 0:
                    JSONArray users = new JSONArray();
                    List<User> found = r.store.users.values().stream()
                            .filter(u -> !u.loggedOff && (u.userName.contains(word) || u.invitationCode.equals(word)))
                            .collect(Collectors.toList());
                    for (User u : page(r, found)) {
                        users.put(new JSONObject().put("onlyId", u.onlyId).put("userName", u.userName)
                                .put("invitationCode", u.invitationCode).put("headImg", u.headImg)
                                .put("attentionType", r.store.follows(viewer, u.onlyId) ? 1 : 0));
                    }
                    return ok().put("searchResult", users);
                case 1:
                    List<Post> posts = c.newestPosts().stream().filter(p -> (p.title + "\n" + p.text + "\n" + p.plates
                            + "\n" + p.address + "\n" + c.user(p.authorId).userName).contains(word)).collect(Collectors.toList());
                    return ok().put("communityList", c.posts(page(r, posts), viewer));
                default:
                    List<Picture> pictures = c.visiblePictures().stream()
                            .filter(p -> p.name.contains(word) || p.plates.contains(word)).collect(Collectors.toList());
                    JSONArray list = c.pictures(page(r, pictures), viewer);
                    return ok().put("imageStoreList", list).put("headImageStoreList", list);
            }
        });

        api("/community/showTopSearch", r -> {
            List<String> words = new ArrayList<>(r.store.content.keywords.keySet());
            words.sort(Comparator.comparingInt(w -> -r.store.content.keywords.get(w).size()));
            JSONArray list = new JSONArray();
            for (String w : page(r, words)) {
                list.put(new JSONObject().put("id", String.valueOf(words.indexOf(w) + 1)).put("keyword", w));
            }
            return ok().put("topSearchList", list);
        });

        // searchType 1 day, 2 week, 3 month (0 also a day): posts of the last 1, 7 or 30 days by heat.
        api("/communityLike/showRank", r -> {
            int[] days = {1, 1, 7, 30};
            long since = System.currentTimeMillis() - days[Math.max(0, Math.min(3, r.body("searchCriteria").optInt("searchType")))] * Store.DAY;
            Content c = r.store.content;
            String viewer = viewer(r);
            JSONArray rank = new JSONArray();
            for (Post p : c.newestPosts().stream().filter(p -> p.time >= since).sorted(Comparator.comparingInt(p -> -p.heat()))
                    .limit(50).collect(Collectors.toList())) {
                JSONArray images = new JSONArray();
                for (Picture i : p.images) {
                    if (i.hide == 0 || !p.hiddenFor(viewer)) images.put(new JSONObject().put("imageUrl", i.url).put("communityId", p.id));
                }
                User a = c.user(p.authorId);
                rank.put(new JSONObject().put("id", p.id).put("authorId", p.authorId).put("authorName", a.userName)
                        .put("headImg", a.headImg).put("invitationCode", a.invitationCode)
                        .put("community", new JSONObject().put("content", p.hiddenFor(viewer) ? "" : p.text).put("imgList", images)));
            }
            return ok().put("imageStoreDayRank", rank);
        });
    }

    /** Counts the searcher (user, else device) once for the keyword. */
    private static void searched(Req r, String word) {
        String who = viewer(r).isEmpty() ? r.header.optString("deviceToken") : viewer(r);
        r.store.content.keywords.computeIfAbsent(word, k -> new HashSet<>()).add(who);
    }
}
