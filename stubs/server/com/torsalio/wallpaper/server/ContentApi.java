// Stands in for the backend's picture store: the wall's lists by
// plate, circles, plates and tags, popular authors, download ranks, the blend strip and the feed's
// rank labels; liking and downloading a picture; my liked pictures, collected posts, works and album.
package com.torsalio.wallpaper.server;

import static com.torsalio.wallpaper.server.ApiServer.api;
import static com.torsalio.wallpaper.server.ApiServer.ok;
import static com.torsalio.wallpaper.server.Content.page;
import static com.torsalio.wallpaper.server.Content.viewer;

import com.torsalio.wallpaper.server.ApiServer.Refused;
import com.torsalio.wallpaper.server.ApiServer.Req;
import com.torsalio.wallpaper.server.Content.Comment;
import com.torsalio.wallpaper.server.Content.Picture;
import com.torsalio.wallpaper.server.Content.Plate;
import com.torsalio.wallpaper.server.Content.Post;
import com.torsalio.wallpaper.server.Store.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class ContentApi {

    static void register() throws Exception {
        ApiServer.STORE.content.seed();

        // One URL for the wallpaper, emoji and head lists: every list key the beans read, same items.
        api("/fistpage/showimage2", r -> {
            JSONObject cfg = r.body.has("imageStoreConfig") ? r.body("imageStoreConfig") : r.body("storeConfig");
            String plate = cfg.optString(cfg.has("imagePlate") ? "imagePlate" : "wPlate");
            JSONArray list = r.store.content.pictures(page(r, wall(r.store.content, cfg, plate)), viewer(r));
            return ok().put("wallpaperStoreList", list).put("emojiPackStoreList", list)
                    .put("imageStoreList", list).put("headImageStoreList", list);
        });

        api("/fistpage/showCircle", r -> {
            int storeType = r.body("imageStoreConfig").optInt("storeType");
            List<Plate> plates = new ArrayList<>();
            for (Plate p : r.store.content.plates) {
                if (p.storeType == storeType && !inPlate(r.store.content, p.name).isEmpty()) plates.add(p);
            }
            JSONArray circles = new JSONArray();
            for (Plate p : page(r, plates)) {
                JSONArray img = new JSONArray();
                for (Picture pic : inPlate(r.store.content, p.name).stream().limit(5).collect(Collectors.toList())) {
                    img.put(new JSONObject().put("imageName", pic.name).put("imageUrl", pic.url));
                }
                circles.put(new JSONObject().put("name", p.name).put("img", img));
            }
            return ok().put("imageCircle", circles);
        });

        api("/wallpapper/showImagePlateList", r -> {
            JSONArray list = new JSONArray();
            for (String name : Content.FIXED_PLATES) list.put(new JSONObject().put("imagePlate", name));
            for (Plate p : r.store.content.plates) list.put(new JSONObject().put("imagePlate", p.name));
            return ok().put("imageStoreConfigList", list);
        });

        // The feed's tag row: each plate with its newest picture.
        api("/share/showlabel", r -> {
            JSONArray label = new JSONArray();
            for (Plate p : r.store.content.plates) {
                List<Picture> pics = inPlate(r.store.content, p.name);
                if (!pics.isEmpty()) {
                    label.put(new JSONObject().put("imagePlate", p.name).put("img", pics.get(0).url).put("storeType", p.storeType));
                }
            }
            return ok().put("label", label);
        });

        // Popular authors of a kind: likes and downloads of their pictures.
        api("/fistpage/authorrank", r -> {
            int storeType = r.body("storeConfig").optInt("storeType");
            Map<String, List<Picture>> byAuthor = new LinkedHashMap<>();
            for (Picture p : r.store.content.visiblePictures()) {
                if (p.storeType == storeType) byAuthor.computeIfAbsent(p.authorId, k -> new ArrayList<>()).add(p);
            }
            List<String> authors = new ArrayList<>(byAuthor.keySet());
            authors.sort(Comparator.comparingInt(a -> -byAuthor.get(a).stream().mapToInt(p -> p.likes.size() + p.installs.size()).sum()));
            JSONArray rank = new JSONArray();
            for (String id : page(r, authors)) {
                User a = r.store.content.user(id);
                JSONArray img = new JSONArray();
                byAuthor.get(id).stream().limit(3).forEach(p -> img.put(p.file));
                rank.put(new JSONObject().put("authorId", id).put("authorName", a.userName).put("headImg", a.headImg)
                        .put("invitationCode", a.invitationCode).put("img", img));
            }
            return ok().put("authorRank", rank);
        });

        // Download rank of a kind: downloads within today / this week / this month (the last 1, 7, 30 days).
        api("/fistpage/originalpage", r -> {
            int storeType = r.body("storeConfig").optInt("storeType");
            int[] days = {1, 7, 30};
            long since = System.currentTimeMillis() - days[Math.max(0, Math.min(2, r.body("searchCriteria").optInt("timeType")))] * Store.DAY;
            List<Picture> list = r.store.content.visiblePictures().stream()
                    .filter(p -> p.storeType == storeType && p.installsSince(since) > 0)
                    .sorted(Comparator.comparingInt(p -> -p.installsSince(since))).collect(Collectors.toList());
            JSONArray rank = new JSONArray();
            for (Picture p : page(r, list)) rank.put(r.store.content.json(p, viewer(r)).put("installTimes", p.installsSince(since)));
            return ok().put("wallPaperList", rank).put("headImageStore", rank);
        });

        // The community tab's strip: official pictures by likes and downloads.
        api("/share/showBlendRank", r -> {
            List<Picture> list = r.store.content.visiblePictures().stream().filter(p -> p.originalFlag == 0)
                    .sorted(Comparator.comparingInt(p -> -(p.likes.size() + p.installs.size()))).limit(10)
                    .collect(Collectors.toList());
            return ok().put("blendRank", r.store.content.pictures(list, viewer(r)));
        });

        // The feed's rank labels: authors by what their posts received, posts by heat, comments by likes.
        api("/share/showauthorLabel", r -> {
            Content c = r.store.content;
            Map<String, Integer> score = new LinkedHashMap<>();
            for (Post p : c.posts.values()) score.merge(p.authorId, p.heat(), Integer::sum);
            for (Picture p : c.visiblePictures()) score.merge(p.authorId, p.likes.size(), Integer::sum);
            JSONArray authors = new JSONArray();
            for (String id : score.keySet().stream().sorted(Comparator.comparingInt(a -> -score.get(a))).limit(10)
                    .collect(Collectors.toList())) {
                User a = c.user(id);
                authors.put(new JSONObject().put("authorId", id).put("authorName", a.userName).put("headImg", a.headImg)
                        .put("invitationCode", a.invitationCode));
            }
            JSONArray posts = new JSONArray();
            for (Post p : c.newestPosts().stream().sorted(Comparator.comparingInt(p -> -p.heat())).limit(10)
                    .collect(Collectors.toList())) {
                User a = c.user(p.authorId);
                posts.put(new JSONObject().put("id", p.id).put("authorName", a.userName).put("headImg", a.headImg));
            }
            JSONArray comments = new JSONArray();
            for (Comment m : c.comments.values().stream().sorted(Comparator.comparingInt(m -> -m.likes.size() - m.replies.size()))
                    .limit(10).collect(Collectors.toList())) {
                comments.put(new JSONObject().put("id", m.postId).put("content", m.content).put("headImg", c.user(m.onlyId).headImg));
            }
            return ok().put("authorLabelRank", authors).put("communityLabelRank", posts).put("commentLabelRank", comments);
        });

        // Like (collect) a picture: a toggle; the answer is the new state.
        api("/wallpapper/collect", r -> {
            User u = r.user();
            Picture p = picture(r);
            boolean liked = p.likes.remove(u.onlyId) == null;
            if (liked) p.likes.put(u.onlyId, System.currentTimeMillis());
            return ok().put("likeType", liked ? 1 : 0).put("resMsg", liked ? "收藏成功" : "已取消收藏");
        });

        api("/wallpapper/install", r -> {
            Picture p = picture(r);
            p.installs.add(System.currentTimeMillis());
            User u = r.userOrNull();
            if (p.originalFlag != 0 && p.authorId != null && (u == null || !p.authorId.equals(u.onlyId))) {
                r.store.originalReward(p.authorId);
            }
            return ok().put("resMsg", "下载成功");
        });

        // Five lists on one URL: storeConfig {storeType, searchType 0 liked | 1 my works}, or
        // searchCriteria.collectType 0 collected posts | 1 liked pictures.
        api("/fistpage/showmyresource", r -> {
            User u = r.user();
            Content c = r.store.content;
            if (!r.body.has("storeConfig") && r.body("searchCriteria").optInt("collectType") == 0) {
                List<Post> list = c.newestPosts().stream().filter(p -> p.upvotes.containsKey(u.onlyId))
                        .sorted(Comparator.comparingLong(p -> -p.upvotes.get(u.onlyId))).collect(Collectors.toList());
                return ok().put("communityList", c.posts(page(r, list), u.onlyId));
            }
            JSONObject cfg = r.body("storeConfig");
            boolean works = cfg.optInt("searchType") == 1;
            List<Picture> list = new ArrayList<>();
            for (Picture p : c.pictures.values()) {
                if (cfg.has("storeType") && p.storeType != cfg.optInt("storeType")) continue;
                if (works ? p.authorId.equals(u.onlyId) : p.likes.containsKey(u.onlyId)) list.add(p);
            }
            list.sort(Comparator.comparingLong(p -> -(works ? p.time : p.likes.get(u.onlyId))));
            JSONArray a = c.pictures(page(r, list), u.onlyId);
            return ok().put("myLikeWallPaperList", a).put("myLikeHeadImgList", a).put("wallpaperStoreList", a)
                    .put("headImageStoreList", a).put("imageStoreList", a);
        });

        // My album: the images of my posts, newest first.
        api("/communityLike/myPhotoShop", r -> {
            User u = r.user();
            List<Picture> list = new ArrayList<>();
            for (Post p : r.store.content.newestPosts()) {
                if (p.authorId.equals(u.onlyId)) list.addAll(p.images);
            }
            return ok().put("imageStoreList", r.store.content.pictures(page(r, list), u.onlyId));
        });
    }

    /**
     * A wall list. A tag (plate) lists its pictures of any kind, newest first. Otherwise the kind
     * (storeType; the 原创 tab sends none and gets users' works) and the fixed plates: 最新 newest,
     * 最热 most liked, 原创 users' works, 官方 the official pictures, VIP the VIP plates.
     */
    private static List<Picture> wall(Content c, JSONObject cfg, String plate) {
        if (!plate.isEmpty() && !Content.FIXED_PLATES.contains(plate)) return inPlate(c, plate);
        List<Picture> list = new ArrayList<>();
        for (Picture p : c.visiblePictures()) {
            if (cfg.has("storeType") ? p.storeType != cfg.optInt("storeType") : p.originalFlag == 0) continue;
            if (plate.equals("原创") && p.originalFlag == 0 || plate.equals("官方") && p.originalFlag == 1
                    || plate.equals("VIP") && !p.plates.contains("VIP")) continue;
            list.add(p);
        }
        if (plate.equals("最热")) list.sort(Comparator.comparingInt(p -> -p.likes.size()));
        return list;
    }

    private static List<Picture> inPlate(Content c, String plate) {
        return c.visiblePictures().stream().filter(p -> p.inPlate(plate)).collect(Collectors.toList());
    }

    private static Picture picture(Req r) {
        Picture p = r.store.content.pictures.get(r.body("storeConfig").optInt("id"));
        if (p == null) throw new Refused("图片不存在");
        return p;
    }
}
