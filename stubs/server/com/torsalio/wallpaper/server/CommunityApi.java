// Stands in for the backend's community: the feeds (关注 / 热门 /
// 动态 nearby, an author's posts, mine, one post), like, 收藏 (upvote), 顶/踩, transmit and view
// counts, delete, unlock hidden parts, reports; comments with an image, replies and comment likes.
package com.torsalio.wallpaper.server;

import static com.torsalio.wallpaper.server.ApiServer.api;
import static com.torsalio.wallpaper.server.ApiServer.ok;
import static com.torsalio.wallpaper.server.Content.page;
import static com.torsalio.wallpaper.server.Content.viewer;

import com.torsalio.wallpaper.server.ApiServer.Refused;
import com.torsalio.wallpaper.server.ApiServer.Req;
import com.torsalio.wallpaper.server.Content.Comment;
import com.torsalio.wallpaper.server.Content.Post;
import com.torsalio.wallpaper.server.Content.Reply;
import com.torsalio.wallpaper.server.Content.Report;
import com.torsalio.wallpaper.server.Store.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class CommunityApi {

    static void register() {
        // community {id} one post; {authorId} an author's; category 3 mine, 1 followed authors',
        // 2 hottest, 4 newest (within radius km of latitude/longitude once both are known);
        // hideFlag keeps only posts with hidden parts.
        api("/community/showCommunity", r -> {
            Content c = r.store.content;
            JSONObject q = r.body("community");
            String viewer = viewer(r);
            if (q.has("id")) {
                Post p = c.posts.get(q.optString("id"));
                return ok().put("communityList", c.posts(p == null ? new ArrayList<>() : List.of(p), viewer));
            }
            int category = q.optInt("category");
            String author = q.has("authorId") ? q.optString("authorId") : category == 3 ? viewer : null;
            Stream<Post> s = c.newestPosts().stream();
            if (author != null) s = s.filter(p -> p.authorId.equals(author));
            else if (category == 1) s = s.filter(p -> r.store.follows(viewer, p.authorId));
            if (q.optBoolean("hideFlag")) s = s.filter(Post::hasHidden);
            double lat = q.optDouble("latitude", 0), lon = q.optDouble("longitude", 0), radius = q.optDouble("radius", 0);
            if (category == 4 && radius > 0 && (lat != 0 || lon != 0)) {
                s = s.filter(p -> (p.latitude != 0 || p.longitude != 0) && km(lat, lon, p.latitude, p.longitude) <= radius);
            }
            if (author == null && category == 2) s = s.sorted(Comparator.comparingInt(p -> -p.heat()));
            JSONArray list = c.posts(page(r, s.collect(Collectors.toList())), viewer);
            // The home feed's first page carries the rows that show the author, tag, post and comment strips.
            if (author == null && r.body("searchCriteria").optInt("beginIndex") == 0) {
                int[][] strips = {{0, 1, 0}, {2, 0, 1}, {5, 0, 2}, {8, 0, 3}};
                for (int[] strip : strips) {
                    if (strip[0] < list.length()) list.getJSONObject(strip[0]).put("first", strip[1]).put("totalType", strip[2]);
                }
            }
            return ok().put("communityList", list);
        });

        api("/community/like", r -> {
            User u = r.user();
            Post p = post(r);
            boolean on = toggle(p.likes, u.onlyId);
            if (on) r.store.notice(p.authorId, 6, u.onlyId, p.id, cover(p), "点赞", u.userName + "赞了你的动态");
            else r.store.unnotice(p.authorId, 6, u.onlyId, p.id);
            return ok().put("likeType", on ? 1 : 0).put("resMsg", on ? "点赞成功" : "已取消点赞");
        });

        api("/communityLike/upvote", r -> {
            boolean on = toggle(post(r).upvotes, r.user().onlyId);
            return ok().put("likeType", on ? 1 : 0).put("resMsg", on ? "收藏成功" : "已取消收藏");
        });

        // 顶 (adType 6) or 踩 (7): one of each per user and post.
        api("/communityLike/gradeCircle", r -> {
            User u = r.user();
            Post p = post(r);
            boolean ding = r.body("community").optInt("adType") == 6;
            Map<String, Long> votes = ding ? p.dings : p.cais;
            if (votes.containsKey(u.onlyId)) throw new Refused(ding ? "您已经顶过了" : "您已经踩过了");
            votes.put(u.onlyId, System.currentTimeMillis());
            return ok().put("likeType", 1);
        });

        api("/community/transmit", r -> {
            post(r).transmits++;
            return ok();
        });

        api("/community/browse", r -> {
            post(r).browses++;
            return ok();
        });

        api("/community/removeCommunity", r -> {
            User u = r.user();
            Post p = post(r);
            if (!p.authorId.equals(u.onlyId)) throw new Refused("只能删除自己的动态");
            r.store.content.removePost(p);
            return ok().put("resMsg", "删除成功");
        });

        // After the unlock ad: this viewer sees the hidden parts from now on.
        api("/community/hiderecord", r -> {
            User u = r.user();
            post(r).unlocked.add(u.onlyId);
            return ok();
        });

        // A post (communityId) or a picture (imgId, storeType); communityType 0 is the form with theme and text.
        api("/community/complaintCommunity", r -> {
            User u = r.user();
            JSONObject b = r.body("communityComplaint");
            Content c = r.store.content;
            Report report = new Report();
            report.onlyId = u.onlyId;
            report.communityType = b.optInt("communityType");
            report.theme = b.optString("theme");
            report.content = b.optString("content").trim();
            if (b.has("imgId")) {
                report.imgId = b.optString("imgId");
                report.storeType = b.optInt("storeType");
                if (!c.pictures.containsKey(b.optInt("imgId"))) throw new Refused("图片不存在");
            } else {
                report.communityId = b.optString("communityId");
                if (!c.posts.containsKey(report.communityId)) throw new Refused("动态不存在");
            }
            if (report.communityType == 0 && report.theme.isEmpty() && report.content.isEmpty()) {
                throw new Refused("请选择举报原因或填写举报内容");
            }
            c.reports.add(report);
            if (report.communityId != null) {
                Post p = c.posts.get(report.communityId);
                r.store.notice(p.authorId, 5, null, p.id, cover(p), "动态被举报", report.theme + " " + report.content);
            }
            return ok().put("resMsg", "提交成功");
        });

        api("/community/showComment", r -> {
            Content c = r.store.content;
            String postId = r.body("community").optString("id"), viewer = viewer(r);
            List<Comment> list = new ArrayList<>();
            for (Comment m : c.comments.values()) {
                if (m.postId.equals(postId)) list.add(0, m);
            }
            JSONArray out = new JSONArray();
            for (Comment m : page(r, list)) {
                User a = c.user(m.onlyId);
                out.put(new JSONObject().put("id", m.id).put("onlyId", m.onlyId).put("userName", a.userName)
                        .put("image", a.headImg).put("content", m.content).put("imgList", m.imgList)
                        .put("createTime", Store.time(m.time)).put("commentTimes", m.replies.size())
                        .put("likeType", m.likes.containsKey(viewer) ? 1 : 0).put("userLike", m.likes.size()));
            }
            return ok().put("commentList", out);
        });

        api("/community/saveComment", r -> {
            User u = r.user();
            JSONObject b = r.body("comment");
            Post p = r.store.content.posts.get(b.optString("communityId"));
            if (p == null) throw new Refused("动态不存在");
            r.store.content.addComment(p.id, u.onlyId, text(b), b.optString("imgList"));
            r.store.notice(p.authorId, 3, u.onlyId, p.id, cover(p), "评论", text(b));
            return ok().put("resMsg", "评论成功");
        });

        api("/community/showCommentReply", r -> {
            Comment m = r.store.content.comments.get(r.body("comment").optString("id"));
            JSONArray out = new JSONArray();
            for (Reply x : page(r, m == null ? new ArrayList<Reply>() : m.replies)) {
                User a = r.store.content.user(x.onlyId);
                out.put(new JSONObject().put("id", x.id).put("onlyId", x.onlyId).put("userName", a.userName)
                        .put("image", a.headImg).put("content", x.content).put("imgList", x.imgList)
                        .put("createTime", Store.time(x.time)));
            }
            return ok().put("commentReplyList", out);
        });

        api("/community/saveCommentReply", r -> {
            User u = r.user();
            JSONObject b = r.body("commentReply");
            Comment m = r.store.content.comments.get(b.optString("commentId"));
            if (m == null) throw new Refused("评论不存在");
            Reply x = new Reply();
            x.id = r.store.content.newId();
            x.commentId = m.id;
            x.onlyId = u.onlyId;
            x.content = text(b);
            x.imgList = b.optString("imgList");
            m.replies.add(x);
            r.store.notice(m.onlyId, 3, u.onlyId, m.postId, cover(r.store.content.posts.get(m.postId)), "回复", x.content);
            return ok().put("resMsg", "回复成功");
        });

        api("/community/commentLike", r -> {
            User u = r.user();
            Comment m = r.store.content.comments.get(r.body("comment").optString("id"));
            if (m == null) throw new Refused("评论不存在");
            return ok().put("likeType", toggle(m.likes, u.onlyId) ? 1 : 0);
        });
    }

    private static String cover(Post p) {
        return p == null || p.images.isEmpty() ? "" : p.images.get(0).url;
    }

    private static Post post(Req r) {
        Post p = r.store.content.posts.get(r.body("community").optString("id"));
        if (p == null) throw new Refused("动态不存在");
        return p;
    }

    /** Adds the user's reaction, or takes it back; true when it is on now. */
    private static boolean toggle(Map<String, Long> reactions, String onlyId) {
        if (reactions.remove(onlyId) != null) return false;
        reactions.put(onlyId, System.currentTimeMillis());
        return true;
    }

    /** A comment's text; with an image it may be empty. */
    private static String text(JSONObject b) {
        String content = b.optString("content").trim();
        if (content.isEmpty() && b.optString("imgList").isEmpty()) throw new Refused("请输入评论内容");
        return content;
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
