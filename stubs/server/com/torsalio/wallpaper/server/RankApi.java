// Stands in for the backend's daily invite ranking: a day's ranking counts
// the users who registered that day with each inviter's code; the day's pool is
// POOL_PER_INVITE gold per such registration, shared by the first places (SHARES percent); once
// the day is over, the winners claim their award (gold, "好友贡献").
package com.torsalio.wallpaper.server;

import static com.torsalio.wallpaper.server.ApiServer.api;
import static com.torsalio.wallpaper.server.ApiServer.ok;

import com.torsalio.wallpaper.server.ApiServer.Refused;
import com.torsalio.wallpaper.server.Store.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

class RankApi {

    static final int POOL_PER_INVITE = 1000;
    static final int[] SHARES = {30, 20, 15, 10, 8, 6, 4, 3, 2, 2};
    /** How far the ranking's clock is ahead of real time (ApiServer.rankDaysLater, for tests). */
    static long shift;

    /** One place of a day's ranking. */
    static class Place {
        User user;
        int num, bonus, pool;
        long last;
    }

    static void register() {
        api("/mycraft/dailyranknew", r -> {
            List<Place> places = ranking(r.store, day(now()));
            JSONArray rows = new JSONArray();
            for (Place p : places) {
                rows.put(user(p.user).put("userNum", p.num).put("bonus", p.bonus));
            }
            return ok().put("bonusPool", places.isEmpty() ? 0 : places.get(0).pool).put("dailyActivityInfoList", rows);
        });

        // The caller's invitees of today and the gold each has earned today (1000 completes the bar).
        api("/mycraft/showdailyuser", r -> {
            User u = r.user();
            String today = day(now());
            JSONArray rows = new JSONArray();
            for (User f : TaskApi.invitees(r.store, u)) {
                if (!f.loggedOff && day(f.registeredAt).equals(today)) {
                    rows.put(new JSONObject().put("onlyId", f.onlyId).put("userName", f.userName)
                            .put("invitationCode", f.invitationCode).put("species", RewardApi.earned(r.store, f, 0, -1, today)));
                }
            }
            return ok().put("dailyActivityInfoList", rows);
        });

        // dayBefore -1: yesterday; n: n days before yesterday (the picked date); today's ranking is not over.
        api("/mycraft/dailyrankrecordnew", r -> {
            long dayBefore = r.body("searchCriteria").optLong("dayBefore", -1);
            long daysAgo = dayBefore == -1 ? 1 : dayBefore + 1;
            JSONArray rows = new JSONArray();
            if (daysAgo >= 1) {
                for (Place p : ranking(r.store, LocalDate.parse(day(now())).minusDays(daysAgo).toString())) {
                    if (p.bonus > 0) rows.put(record(p));
                }
            }
            return ok().put("dailyActivityClaimInfoList", rows);
        });

        // The caller's awards of past days not yet claimed; id is the day as yyyyMMdd.
        api("/mycraft/showrankawardnew", r -> {
            User u = r.user();
            TreeSet<String> days = new TreeSet<>();
            for (User f : r.store.users.values()) {
                if (!f.inviterCode.isEmpty()) days.add(day(f.registeredAt));
            }
            JSONArray rows = new JSONArray();
            for (String day : days.headSet(day(now()))) {
                Place p = award(r.store, u, day);
                if (p != null && !r.store.rankClaims.contains(day + "/" + u.onlyId)) {
                    rows.put(record(p).put("id", Integer.parseInt(day.replace("-", ""))).put("claimStatus", 0)
                            .put("createTime", day));
                }
            }
            return ok().put("dailyActivityClaimInfoList", rows);
        });

        api("/mycraft/claimrankawardnew", r -> {
            User u = r.user();
            String id = String.valueOf(r.body("dailyActivityClaimInfo").optInt("id"));
            if (id.length() != 8) throw new Refused("奖励不存在");
            String day = id.substring(0, 4) + "-" + id.substring(4, 6) + "-" + id.substring(6);
            Place p = day.compareTo(day(now())) < 0 ? award(r.store, u, day) : null;
            if (p == null) throw new Refused("奖励不存在");
            if (!r.store.rankClaims.add(day + "/" + u.onlyId)) throw new Refused("奖励已领取");
            r.store.bonus(u, 0, 1, p.bonus, 0, day + "邀请排行奖励");
            return ok().put("resMsg", "领取成功");
        });
    }

    /** The day's places: inviters by registrations with their code that day, then who got there first. */
    static List<Place> ranking(Store store, String day) {
        Map<String, Place> byUser = new LinkedHashMap<>();
        int invites = 0;
        for (User f : store.users.values()) {
            User inviter = RewardApi.inviter(store, f);
            if (inviter == null || !day(f.registeredAt).equals(day)) continue;
            Place p = byUser.computeIfAbsent(inviter.onlyId, k -> new Place());
            p.user = inviter;
            p.num++;
            p.last = Math.max(p.last, f.registeredAt);
            invites++;
        }
        List<Place> places = new ArrayList<>(byUser.values());
        places.sort((a, b) -> a.num != b.num ? b.num - a.num : Long.compare(a.last, b.last));
        for (int i = 0; i < places.size(); i++) {
            Place p = places.get(i);
            p.pool = invites * POOL_PER_INVITE;
            p.bonus = i < SHARES.length ? p.pool * SHARES[i] / 100 : 0;
        }
        return places;
    }

    /** The user's winning place of the day, or null. */
    private static Place award(Store store, User u, String day) {
        for (Place p : ranking(store, day)) {
            if (p.user == u && p.bonus > 0) return p;
        }
        return null;
    }

    private static JSONObject user(User u) throws Exception {
        return new JSONObject().put("onlyId", u.onlyId).put("userName", u.userName)
                .put("invitationCode", u.invitationCode).put("headImg", u.headImg);
    }

    private static JSONObject record(Place p) throws Exception {
        return user(p.user).put("inviteNum", p.num).put("bonusNum", p.bonus).put("bonusPool", p.pool);
    }

    static long now() {
        return System.currentTimeMillis() + shift;
    }

    static String day(long ms) {
        return Store.time(ms).substring(0, 10);
    }
}
