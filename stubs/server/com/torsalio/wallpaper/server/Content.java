// Stands in for the backend's picture store and community tables: plates,
// pictures with their likes and downloads, posts with likes, collections (upvotes), 顶/踩 votes and
// unlocks, comments with replies and likes, reports, searched keywords, the OSS bucket's objects
// and the STS keys handed out for it. Store.content holds the one copy; other groups read it.
// Reactions map the user's onlyId to the time (ms) they were made.
package com.torsalio.wallpaper.server;

import com.torsalio.wallpaper.server.ApiServer.Req;
import com.torsalio.wallpaper.server.Store.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Content {

    /** Posts one user may publish within POST_WINDOW; the next one gets 2007 until the oldest leaves it. */
    public static final int POST_LIMIT = 5;
    public static final long POST_WINDOW = 3600 * 1000L;
    /** Posts with hidden (blurred) parts one user may publish a day (showVideoUpdate coverTimes). */
    public static final int COVER_DAILY = 3;
    /** Longest video of a post, in seconds (showVideoUpdate time). */
    public static final int VIDEO_SECONDS = 30;
    /** The first entries of showImagePlateList: orders and groups of the wall, not tags (the client skips five). */
    public static final List<String> FIXED_PLATES = Arrays.asList("最新", "最热", "原创", "官方", "VIP");

    public static class Plate {
        public String name;
        public int storeType;
    }

    /** A picture of the store (storeType 0 wallpaper, 1 head, 2 emoji), or an image of a post (originalFlag 1). */
    public static class Picture {
        public int id, storeType, originalFlag, hide;
        /** file: the relative name (wUrl/hUrl/eUrl); url: where it is served; plates: comma-joined. */
        public String name, file, url, plates = "", authorId, communityId = "";
        public long time = System.currentTimeMillis();
        public final Map<String, Long> likes = new LinkedHashMap<>();
        /** One time per download (wallpapper/install). */
        public final List<Long> installs = new ArrayList<>();

        public boolean inPlate(String plate) {
            return Arrays.asList(plates.split(",")).contains(plate);
        }

        public int installsSince(long since) {
            return (int) installs.stream().filter(t -> t >= since).count();
        }
    }

    public static class Post {
        public String id, authorId, title = "", text = "", plates = "", address = "";
        public int textHide;
        /** 0/0: no location. */
        public double latitude, longitude;
        public long time = System.currentTimeMillis();
        /** Its images, in order; each is also in pictures. */
        public final List<Picture> images = new ArrayList<>();
        /** like, upvote (收藏), 顶 and 踩: onlyId → time. */
        public final Map<String, Long> likes = new LinkedHashMap<>(), upvotes = new LinkedHashMap<>(),
                dings = new LinkedHashMap<>(), cais = new LinkedHashMap<>();
        /** Viewers who unlocked the hidden parts (hiderecord). */
        public final Set<String> unlocked = new HashSet<>();
        /** Comments (not replies), transmits and views. */
        public int commentCount, transmits, browses;

        public boolean hasHidden() {
            return textHide == 1 || images.stream().anyMatch(p -> p.hide == 1);
        }

        /** Hidden from this viewer: it has hidden parts, and the viewer neither wrote nor unlocked it. */
        public boolean hiddenFor(String viewer) {
            return hasHidden() && !authorId.equals(viewer) && !unlocked.contains(viewer);
        }

        public int heat() {
            return likes.size() + upvotes.size() + dings.size() - cais.size() + 2 * commentCount;
        }
    }

    public static class Comment {
        public String id, postId, onlyId, content = "", imgList = "";
        public long time = System.currentTimeMillis();
        public final Map<String, Long> likes = new LinkedHashMap<>();
        public final List<Reply> replies = new ArrayList<>();
    }

    public static class Reply {
        public String id, commentId, onlyId, content = "", imgList = "";
        public long time = System.currentTimeMillis();
    }

    /** complaintCommunity: a post (communityId) or a picture (imgId, storeType) reported by onlyId. */
    public static class Report {
        public String onlyId, communityId, imgId, theme, content;
        public int storeType, communityType;
        public long time = System.currentTimeMillis();
    }

    /** Temporary OSS credentials from sts/doSts. */
    public static class StsKey {
        public String accessKeyId, accessKeySecret, securityToken;
        public long expires;
    }

    private final Store store;
    public final List<Plate> plates = new ArrayList<>();
    public final Map<Integer, Picture> pictures = new LinkedHashMap<>();
    /** In the order published. */
    public final Map<String, Post> posts = new LinkedHashMap<>();
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    public final List<Report> reports = new ArrayList<>();
    /** Searched keyword → who searched it (onlyId, else device). */
    public final Map<String, Set<String>> keywords = new LinkedHashMap<>();
    /** accessKeyId → key; OSS object name → bytes. */
    public final Map<String, StsKey> stsKeys = new LinkedHashMap<>();
    public final Map<String, byte[]> objects = new LinkedHashMap<>();
    /** The last id given to a picture, post, comment or reply. */
    public int lastId;

    Content(Store store) {
        this.store = store;
    }

    public String newId() {
        return String.valueOf(++lastId);
    }

    public Plate plate(String name) {
        return plates.stream().filter(p -> p.name.equals(name)).findFirst().orElse(null);
    }

    /** Pictures others may see (not the blurred images of posts), newest first. */
    public List<Picture> visiblePictures() {
        List<Picture> list = new ArrayList<>();
        for (Picture p : pictures.values()) {
            if (p.hide == 0) list.add(0, p);
        }
        return list;
    }

    /** The posts of newest first. */
    public List<Post> newestPosts() {
        List<Post> list = new ArrayList<>(posts.values());
        Collections.reverse(list);
        return list;
    }

    public void removePost(Post post) {
        posts.remove(post.id);
        post.images.forEach(p -> pictures.remove(p.id));
        comments.values().removeIf(c -> c.postId.equals(post.id));
    }

    public Comment addComment(String postId, String onlyId, String content, String imgList) {
        Comment c = new Comment();
        c.id = newId();
        c.postId = postId;
        c.onlyId = onlyId;
        c.content = content;
        c.imgList = imgList;
        comments.put(c.id, c);
        posts.get(postId).commentCount++;
        return c;
    }

    /** A page of the list: searchCriteria.beginIndex is the page, pageNum its size. */
    public static <T> List<T> page(Req r, List<T> all) {
        JSONObject c = r.body("searchCriteria");
        int size = c.optInt("pageNum", 10), from = c.optInt("beginIndex") * size;
        if (size <= 0 || from < 0 || from >= all.size()) return new ArrayList<>();
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static String viewer(Req r) {
        User u = r.userOrNull();
        return u == null ? "" : u.onlyId;
    }

    User user(String onlyId) {
        User u = store.users.get(onlyId);
        return u != null ? u : new User();
    }

    /** A picture under every name the picture beans use (wallpaper, head, emoji, store list, rank rows). */
    public JSONObject json(Picture p, String viewer) throws JSONException {
        User a = user(p.authorId);
        return new JSONObject().put("id", p.id).put("storeType", p.storeType)
                .put("wUrl", p.file).put("hUrl", p.file).put("eUrl", p.file).put("imageUrl", p.url)
                .put("wName", p.name).put("hName", p.name).put("eName", p.name).put("imageName", p.name)
                .put("wPlate", p.plates).put("ePlate", p.plates).put("imagePlate", p.plates)
                .put("likeType", p.likes.containsKey(viewer) ? 1 : 0).put("userLike", p.likes.size())
                .put("installTimes", p.installs.size()).put("originalFlag", p.originalFlag)
                .put("authorId", p.authorId).put("authorName", a.userName).put("headImg", a.headImg)
                .put("invitationCode", a.invitationCode).put("attentionType", store.follows(viewer, p.authorId) ? 1 : 0)
                .put("createTime", Store.time(p.time)).put("communityId", p.communityId);
    }

    public JSONArray pictures(List<Picture> list, String viewer) throws JSONException {
        JSONArray a = new JSONArray();
        for (Picture p : list) a.put(json(p, viewer));
        return a;
    }

    /**
     * A post as CommunityBean.CommunityListBean, with the viewer's flags; hidden parts stay flagged until unlocked.
     * A post without pictures has no imgList (the feed shares its author's head then).
     */
    public JSONObject json(Post p, String viewer) throws JSONException {
        User a = user(p.authorId);
        boolean hidden = p.hiddenFor(viewer);
        JSONArray images = new JSONArray();
        for (Picture i : p.images) {
            images.put(new JSONObject().put("id", i.id).put("imageUrl", i.url).put("hide", hidden ? i.hide : 0)
                    .put("imagePlate", i.plates).put("originalFlag", i.originalFlag).put("authorId", p.authorId)
                    .put("authorName", a.userName).put("likeType", i.likes.containsKey(viewer) ? 1 : 0)
                    .put("userLike", i.likes.size()).put("communityId", p.id));
        }
        JSONArray hot = new JSONArray();
        comments.values().stream().filter(c -> c.postId.equals(p.id) && !c.likes.isEmpty())
                .sorted((x, y) -> y.likes.size() - x.likes.size()).limit(3)
                .forEach(c -> hot.put(new JSONObject(Collections.singletonMap("content", c.content))));
        JSONObject o = new JSONObject().put("id", p.id).put("authorId", p.authorId).put("authorName", a.userName)
                .put("headImg", a.headImg).put("invitationCode", a.invitationCode).put("createTime", Store.time(p.time))
                .put("content", p.text).put("textContent", new JSONObject().put("content", p.text).put("hide", p.textHide))
                .put("hideFlag", hidden).put("imgList", images.length() == 0 ? null : images).put("address", p.address)
                .put("hotCommentList", hot).put("commentTimes", p.commentCount).put("collectionTimes", p.upvotes.size())
                .put("userLike", p.likes.size()).put("likeType", p.likes.containsKey(viewer) ? 1 : 0)
                .put("attentionType", store.follows(viewer, p.authorId) ? 1 : 0)
                .put("upvoteType", p.upvotes.containsKey(viewer) ? 1 : 0)
                .put("dingType", p.dings.containsKey(viewer) ? 1 : 0).put("dingTimes", p.dings.size())
                .put("caiType", p.cais.containsKey(viewer) ? 1 : 0).put("caiTimes", p.cais.size())
                .put("originalFlag", 1).put("first", 0).put("totalType", 0);
        if (p.latitude != 0 || p.longitude != 0) o.put("location", new JSONObject().put("x", p.longitude).put("y", p.latitude));
        return o;
    }

    public JSONArray posts(List<Post> list, String viewer) throws JSONException {
        JSONArray a = new JSONArray();
        for (Post p : list) a.put(json(p, viewer));
        return a;
    }

    /** Seed: the official account, three creators, plates with pictures, a few posts and comments. */
    void seed() throws Exception {
        User official = store.newUser("官方");
        official.invitationCode = "88888888";
        String[][] creators = {{"小喵", "F29B7C"}, {"阿狸", "7CB5F2"}, {"橘子", "F2C94C"}};
        List<User> users = new ArrayList<>();
        for (String[] c : creators) {
            User u = store.newUser(c[0]);
            store.files.put("head/" + u.invitationCode + ".png", ApiServer.png(96, 96, Integer.parseInt(c[1], 16)));
            u.headImg = ApiServer.FILES_URL + "head/" + u.invitationCode + ".png";
            u.introduce = "喜欢分享图片的" + c[0];
            users.add(u);
        }
        // plate, storeType, colours of its pictures (one picture each)
        String[][] table = {{"风景", "0", "4F9D69", "86C5DA"}, {"动漫", "0", "C86DD7"}, {"VIP壁纸", "0", "D4AF37"},
                {"情侣", "1", "F28AB2", "E85D75"}, {"卡通", "1", "6DC8D7"}, {"VIP头像", "1", "B8860B"},
                {"萌宠", "2", "F5A623", "8B572A"}, {"搞笑", "2", "7ED321"}};
        int[][] sizes = {{108, 192}, {96, 96}, {64, 64}};
        for (String[] row : table) {
            Plate plate = new Plate();
            plate.name = row[0];
            plate.storeType = Integer.parseInt(row[1]);
            plates.add(plate);
            for (int i = 2; i < row.length; i++) {
                Picture p = picture(plate.storeType, official.onlyId, row[0] + (i - 1), row[0]);
                int[] size = sizes[plate.storeType];
                store.files.put("pic/" + p.file, ApiServer.png(size[0], size[1], Integer.parseInt(row[i], 16)));
                p.url = ApiServer.FILES_URL + "pic/" + p.file;
            }
        }
        // author, text, plates, hidden image?, latitude, longitude, address, image colours
        String[][] seedPosts = {
                {"0", "今天的晚霞特别好看", "风景", "0", "39.9087", "116.3975", "天安门广场", "E8743B", "F2B84B"},
                {"1", "新画的头像，大家喜欢吗", "卡通", "1", "39.9150", "116.4040", "王府井", "5FB878"},
                {"2", "周末去哪里玩？求推荐", "", "0", "31.2304", "121.4737", "人民广场"},
                {"0", "我家猫咪的表情包", "萌宠", "0", "0", "0", "", "F5A623", "A0522D", "FFD700"}};
        long start = System.currentTimeMillis() - seedPosts.length * 600_000L;
        List<Post> made = new ArrayList<>();
        for (int n = 0; n < seedPosts.length; n++) {
            String[] row = seedPosts[n];
            Post post = new Post();
            post.id = newId();
            post.authorId = users.get(Integer.parseInt(row[0])).onlyId;
            post.text = row[1];
            post.plates = row[2];
            post.latitude = Double.parseDouble(row[4]);
            post.longitude = Double.parseDouble(row[5]);
            post.address = row[6];
            post.time = start + n * 600_000L;
            for (int i = 7; i < row.length; i++) {
                Plate plate = plate(row[2]);
                Picture p = picture(plate == null ? 0 : plate.storeType, post.authorId, row[1], row[2]);
                p.originalFlag = 1;
                p.communityId = post.id;
                p.hide = i == 7 ? Integer.parseInt(row[3]) : 0;
                p.time = post.time;
                store.files.put("pic/" + p.file, ApiServer.png(120, 120, Integer.parseInt(row[i], 16)));
                p.url = ApiServer.FILES_URL + "pic/" + p.file;
                post.images.add(p);
            }
            posts.put(post.id, post);
            made.add(post);
        }
        Comment c = addComment(made.get(0).id, users.get(1).onlyId, "太美了，在哪里拍的？", "");
        c.likes.put(users.get(2).onlyId, System.currentTimeMillis());
        Reply reply = new Reply();
        reply.id = newId();
        reply.commentId = c.id;
        reply.onlyId = users.get(0).onlyId;
        reply.content = "就在广场边上";
        c.replies.add(reply);
        addComment(made.get(0).id, users.get(2).onlyId, "收藏了", "");
        made.get(0).likes.put(users.get(1).onlyId, System.currentTimeMillis());
    }

    private Picture picture(int storeType, String authorId, String name, String plates) {
        Picture p = new Picture();
        p.id = ++lastId;
        p.storeType = storeType;
        p.authorId = authorId;
        p.name = name;
        p.plates = plates;
        p.file = p.id + ".png";
        pictures.put(p.id, p);
        return p;
    }
}
