// Stands in for the backend's reward and wallet services and the
// admin host's totals: gold for watched rewarded ads (at most REWARD_DAILY_LIMIT paying ads a day;
// getadapk answers 109 past Store.AD_DAILY_LIMIT ads), VIP growth from watched VIP ads, invite-chain
// cashback, gold to stones at 1000:1, stones out to the user's Alipay account (under review), the
// gold and stone ledgers.
package com.torsalio.wallpaper.server;

import static com.torsalio.wallpaper.server.ApiServer.api;
import static com.torsalio.wallpaper.server.ApiServer.ok;

import com.torsalio.wallpaper.server.ApiServer.Refused;
import com.torsalio.wallpaper.server.Store.Ad;
import com.torsalio.wallpaper.server.Store.BonusLog;
import com.torsalio.wallpaper.server.Store.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class RewardApi {

    static final int REWARD_GOLD = 100, REWARD_DAILY_LIMIT = 10, GOLD_PER_STONE = 1000;
    /** Percent of an invitee's ad gold that goes to the inviters above, level 1 (direct) to 5. */
    static final int[] CASHBACK = {10, 5, 3, 2, 1};

    static void register() {
        api("/rewardfast/showrewardapk", r -> {
            User u = r.user();
            Ad ad = null;
            for (Ad a : r.store.ads.values()) {
                if (u.onlyId.equals(a.onlyId)) ad = a;
            }
            if (ad != null) watched(r.store, ad);
            boolean pays = ad != null && ad.species > 0 && !ad.claimed;
            return ok().put("bonusFlag", pays ? 1 : 0).put("species", pays ? ad.species : 0);
        });

        api("/rewardfast/getreward", r -> {
            User u = r.user();
            Ad ad = r.store.ads.get(r.body("nleeGameConfig").optString("adUpId"));
            if (ad == null || !u.onlyId.equals(ad.onlyId)) throw new Refused("广告不存在");
            watched(r.store, ad);
            if (ad.claimed) throw new Refused("奖励已领取");
            if (ad.species <= 0) throw new Refused(ad.adType == 1 ? "该广告没有金币奖励" : "今日金币奖励已达上限");
            int species = r.body("nleeBonus").optInt("species");
            if (species != ad.species) throw new Refused("奖励金额有误");
            ad.claimed = true;
            r.store.bonus(u, 0, 0, species, 0, "");
            User child = u;
            for (int level = 0; level < CASHBACK.length; level++) {
                User up = inviter(r.store, child);
                if (up == null) break;
                int[] c = r.store.cashback.computeIfAbsent(up.onlyId, k -> new int[CASHBACK.length][2])[level];
                c[0] += species * CASHBACK[level] / 100;
                c[1]++;
                child = up;
            }
            return ok().put("resMsg", "领取成功");
        });

        api("/exchangefast/bonusexchange", r -> {
            User u = r.user();
            JSONObject b = r.body("nleeBonus");
            int species = b.optInt("species"), nStone = b.optInt("nStone");
            if (b.optInt("exchangeType", -1) == 0) {
                if (species < GOLD_PER_STONE || species % GOLD_PER_STONE != 0 || nStone != species / GOLD_PER_STONE) {
                    throw new Refused("兑换数额有误，" + GOLD_PER_STONE + "金币兑换1石头");
                }
                if (species > u.species) throw new Refused("金币不足");
                r.store.bonus(u, 0, 5, -species, 0, "");
                r.store.bonus(u, 2, 5, nStone, 0, "");
                return ok().put("resMsg", "兑换成功");
            }
            if (b.optInt("exchangeType", -1) == 2) {
                if (u.zhifubao.isEmpty()) throw new Refused("请先绑定支付宝账号");
                if (nStone <= 0) throw new Refused("请输入转出数额");
                if (nStone > u.nStone) throw new Refused("石头不足");
                String to = u.zhifubao + "（" + u.zfbName + "）";
                r.store.bonus(u, 3, 10, -nStone, 1, "转出到支付宝账号" + to + "，审核中");
                r.store.notice(u.onlyId, 7, null, null, null, "石头转出申请已提交",
                        "你申请将" + nStone + "石头转出到支付宝账号" + to + "，审核通过后到账。");
                return ok().put("resMsg", "已提交，等待审核");
            }
            throw new Refused("兑换类型错误");
        });

        // bonusType 0: the gold ledger; 2: the stone ledger (stones in, and out as bonusType 3)
        api("/privilegefast/showbusinessinfo", r -> {
            User u = r.user();
            int type = r.body("searchCriteria").optInt("bonusType");
            List<BonusLog> logs = new ArrayList<>();
            for (int i = r.store.bonusLogs.size() - 1; i >= 0; i--) {
                BonusLog l = r.store.bonusLogs.get(i);
                if (l.onlyId.equals(u.onlyId) && (type == 0 ? l.bonusType == 0 : l.bonusType != 0)) logs.add(l);
            }
            JSONArray rows = new JSONArray();
            for (BonusLog l : SocialApi.page(logs, r)) {
                rows.put(new JSONObject().put("bonusType", l.bonusType).put("rewardType", l.rewardType)
                        .put("bonusStatus", l.bonusStatus).put("bonusNum", l.bonusNum).put("remark", l.remark)
                        .put("createTime", Store.time(l.time)));
            }
            return ok().put("nleeBonusLogList", rows);
        });

        // The admin host: plain only_id, answers under "data".
        api("/admin.php/game/community/getUserAllCount", r -> {
            User u = SocialApi.target(r, r.param("only_id"));
            return ok().put("data", new JSONObject().put("allSpecies", earned(r.store, u, 0, -1, ""))
                    .put("allNStone", earned(r.store, u, 2, -1, "")));
        });
    }

    /**
     * Settles a rewarded ad once it has been watched (adshow, or the reward check after it): a VIP
     * ad (adType 1) counts towards VIP and pays no gold; another pays REWARD_GOLD while the owner
     * has had fewer than REWARD_DAILY_LIMIT paying ads today. Guests' ads pay nothing.
     */
    static void watched(Store store, Ad ad) {
        if (ad.species >= 0) return;
        ad.species = 0;
        User u = ad.onlyId == null ? null : store.users.get(ad.onlyId);
        if (u == null) return;
        if (ad.adType == 1) {
            store.vipAdWatched(u);
            return;
        }
        String today = RankApi.day(System.currentTimeMillis());
        long paying = store.ads.values().stream()
                .filter(a -> u.onlyId.equals(a.onlyId) && a.species > 0 && RankApi.day(a.time).equals(today)).count();
        if (paying < REWARD_DAILY_LIMIT) ad.species = REWARD_GOLD;
    }

    static User inviter(Store store, User u) {
        return store.userBy(x -> x.invitationCode, u.inviterCode);
    }

    /**
     * What the user received: positive ledger rows of gold (bonusType 0) or stones (2), of one
     * rewardType (-1 any), on one day ("" any).
     */
    static int earned(Store store, User u, int bonusType, int rewardType, String day) {
        int sum = 0;
        for (BonusLog l : store.bonusLogs) {
            if (l.onlyId.equals(u.onlyId) && l.bonusType == bonusType && l.bonusNum > 0
                    && (rewardType < 0 || l.rewardType == rewardType) && RankApi.day(l.time).startsWith(day)) {
                sum += l.bonusNum;
            }
        }
        return sum;
    }
}
