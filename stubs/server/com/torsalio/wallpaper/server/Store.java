// Stands in for the backend's database: everything the server knows, in memory, for one JVM.
// Endpoints run one at a time (ApiServer locks the store around each request), so plain maps do.
package com.torsalio.wallpaper.server;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

public class Store {

    public static final long DAY = 24 * 3600 * 1000L;
    /** The one app this backend serves (header apkId). */
    public static final int APK_ID = 9001;
    /** Rewarded ads one user may be handed per day before getadapk answers 109. */
    public static final int AD_DAILY_LIMIT = 30;
    /** VIP: ads to watch for one period, the period, growth per ad and the level thresholds. */
    public static final int VIP_AD_TIMES = 5;
    public static final int VIP_DAYS = 30;
    public static final int VIP_VALUE_PER_AD = 10;
    public static final int[] VIP_LEVELS = {0, 100, 300, 600, 1000};

    public static class User {
        public String onlyId, sessionId, phone = "", password = "", invitationCode, inviterCode = "";
        public String userName, headImg, backgroundImg = "", sex = "0", birthDay = "2000-01-01";
        public String province = "", city = "", introduce = "", wxId = "", qqId = "", zhifubao = "", zfbName = "";
        public long registeredAt = System.currentTimeMillis();
        public boolean loggedOff;
        /** Wallet: gold (species) and stones (nStone). */
        public int species, nStone;
        /** VIP: ads watched towards the next period, growth value, end of membership (ms). */
        public int vipAdTimes, vipValue;
        public long vipEnd;

        /** The profile as the client's beans name it (UserBean.NleeUserBean, PersonInfoBean ...). */
        public JSONObject json() throws JSONException {
            return new JSONObject().put("onlyId", onlyId).put("phone", phone).put("invitationCode", invitationCode)
                    .put("userName", userName).put("headImg", headImg).put("backgroundImg", backgroundImg)
                    .put("sex", sex).put("birthDay", birthDay).put("province", province).put("city", city)
                    .put("introduce", introduce).put("wxId", wxId).put("qqId", qqId).put("zhifubao", zhifubao)
                    .put("zfbName", zfbName)
                    .put("registeredTime", (System.currentTimeMillis() - registeredAt) / DAY + 1);
        }

        public boolean isVip() {
            return vipEnd > System.currentTimeMillis();
        }
    }

    /** A rewarded ad handed out by getadapk; the reward endpoints check and claim it. */
    public static class Ad {
        public String adUpId, onlyId, owner;
        public int adType;
        public long time = System.currentTimeMillis();
        public boolean shown, claimed;
        /** The gold this ad earns, decided once when it has been watched (RewardApi.watched); -1 before. */
        public int species = -1;
    }

    public final SecureRandom random = new SecureRandom();
    /** onlyId → user (logged-off users stay, marked). */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** sessionId → onlyId. */
    public final Map<String, String> sessions = new HashMap<>();
    /** phone + "/" + codeType → the last code sent. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Stored files (update packages, images, pages), served at ApiServer.FILES_URL + key. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** adUpId → ad. */
    public final Map<String, Ad> ads = new LinkedHashMap<>();
    /** Promoted apps of the banner (admin getFreeAd rows), and helper articles (showxiaomiao rows). */
    public final List<JSONObject> freeAds = new ArrayList<>();
    public final List<JSONObject> helpers = new ArrayList<>();
    /** The app's configuration: ad SDK ids, review flag, and the published version with its package. */
    public String bagId = "5290001", kaipingBagId = "887900001";
    public int checkFlag = 0, version = 1;
    public String bagFile = "bag/wallpaper-1.apk";
    /** Plates, pictures, posts, comments and uploads (groups C-J). */
    public final Content content = new Content(this);

    /** The active user whose field (e.g. u -> u.wxId) equals a non-empty value. */
    public User userBy(Function<User, String> field, String value) {
        if (value.isEmpty()) return null;
        for (User u : users.values()) {
            if (!u.loggedOff && value.equals(field.apply(u))) return u;
        }
        return null;
    }

    public User userByPhone(String phone) {
        return userBy(u -> u.phone, phone);
    }

    public User userBySession(String sessionId) {
        User u = users.get(sessions.get(sessionId));
        return u == null || u.loggedOff ? null : u;
    }

    public User newUser(String userName) {
        User u = new User();
        u.onlyId = UUID.randomUUID().toString().replace("-", "");
        do {
            u.invitationCode = String.valueOf(10000000 + random.nextInt(90000000));
        } while (userBy(x -> x.invitationCode, u.invitationCode) != null);
        u.userName = userName;
        u.headImg = ApiServer.FILES_URL + "head/default.png";
        users.put(u.onlyId, u);
        return u;
    }

    /** Starts a new session for the user; the previous one ends. */
    public String login(User u) {
        sessions.remove(u.sessionId);
        u.sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(u.sessionId, u.onlyId);
        return u.sessionId;
    }

    /** Generates and keeps a code for the phone and type, and hands it to the SMS gateway (the log). */
    public String sendSms(String phone, int codeType) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone + "/" + codeType, code);
        System.out.println("[SMS] to " + phone + ": 您的验证码是" + code + " (codeType " + codeType + ")");
        return code;
    }

    public boolean smsMatches(String phone, int codeType, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(phone + "/" + codeType));
    }

    /** A code serves once. */
    public void useSms(String phone, int codeType) {
        smsCodes.remove(phone + "/" + codeType);
    }

    /** One more VIP ad watched (RewardApi.watched calls it for adType 1): a full round adds a period. */
    public void vipAdWatched(User u) {
        u.vipValue += VIP_VALUE_PER_AD;
        if (++u.vipAdTimes >= VIP_AD_TIMES) {
            u.vipAdTimes = 0;
            u.vipEnd = Math.max(System.currentTimeMillis(), u.vipEnd) + VIP_DAYS * DAY;
        }
    }

    /** A notice to a user: messageType 2 follow, 3 comment, 5 violation, 6 like, 7 official. */
    public static class Notice {
        public String toUser, fromUser, postId, imageUrl, title, content;
        public int messageType;
        public long time = System.currentTimeMillis();
        public boolean read;
    }

    /** A wallet ledger row: bonusType 0 gold, 2 stones in, 3 stones out; bonusStatus 0 done, 1 under review. */
    public static class BonusLog {
        public String onlyId, remark = "";
        public int bonusType, rewardType, bonusNum, bonusStatus;
        public long time = System.currentTimeMillis();
    }

    /** Gold an author earns each time someone else downloads one of their original works. */
    public static final int ORIGINAL_GOLD = 10;

    /** follower → (followed user → since), and blocker → (blocked user → since). */
    public final Map<String, Map<String, Long>> following = new HashMap<>(), blacks = new HashMap<>();
    /** viewed user → (viewer → {views, last view}). */
    public final Map<String, Map<String, long[]>> looks = new HashMap<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<BonusLog> bonusLogs = new ArrayList<>();
    /** Invite-chain cashback not yet claimed: onlyId → per level 1..5 {gold, times}. */
    public final Map<String, int[][]> cashback = new HashMap<>();
    /** Original-work rewards not yet claimed: author → {times, gold}. */
    public final Map<String, int[]> originalRewards = new HashMap<>();
    /** Claimed invite tasks (invitee onlyIds) and daily rank awards (day + "/" + onlyId). */
    public final Set<String> tasksClaimed = new HashSet<>(), rankClaims = new HashSet<>();

    public boolean follows(String viewer, String author) {
        return viewer != null && following.getOrDefault(viewer, Map.of()).containsKey(author);
    }

    public boolean blocks(String viewer, String author) {
        return viewer != null && author != null && blacks.getOrDefault(viewer, Map.of()).containsKey(author);
    }

    /**
     * Records a notice for toUser about what fromUser did (nothing to oneself). postId is the post
     * the notice opens (comments and likes), imageUrl its picture; title and content the text.
     * A follow or like notice replaces the same user's earlier one.
     */
    public void notice(String toUser, int messageType, String fromUser, String postId, String imageUrl,
                       String title, String content) {
        if (toUser == null || toUser.equals(fromUser)) return;
        if (messageType == 2 || messageType == 6) unnotice(toUser, messageType, fromUser, postId);
        Notice n = new Notice();
        n.toUser = toUser;
        n.messageType = messageType;
        n.fromUser = fromUser;
        n.postId = postId;
        n.imageUrl = imageUrl;
        n.title = title;
        n.content = content;
        notices.add(n);
    }

    /** Withdraws a notice (e.g. a like taken back). */
    public void unnotice(String toUser, int messageType, String fromUser, String postId) {
        notices.removeIf(n -> n.toUser.equals(toUser) && n.messageType == messageType
                && Objects.equals(n.fromUser, fromUser) && Objects.equals(n.postId, postId));
    }

    /** A ledger row for the user, and the balance it moves (gold for bonusType 0, else stones). */
    public BonusLog bonus(User u, int bonusType, int rewardType, int bonusNum, int bonusStatus, String remark) {
        BonusLog log = new BonusLog();
        log.onlyId = u.onlyId;
        log.bonusType = bonusType;
        log.rewardType = rewardType;
        log.bonusNum = bonusNum;
        log.bonusStatus = bonusStatus;
        log.remark = remark;
        bonusLogs.add(log);
        if (bonusType == 0) u.species += bonusNum;
        else u.nStone += bonusNum;
        return log;
    }

    /** One more download of the author's original work by another user: gold the author claims later. */
    public void originalReward(String authorId) {
        int[] r = originalRewards.computeIfAbsent(authorId, k -> new int[2]);
        r[0]++;
        r[1] += ORIGINAL_GOLD;
    }

    public static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }
}
