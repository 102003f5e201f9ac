// Stands in for the backend's invite-task services: the invite
// task (one row per invited user: done when that user has earned ad gold on TASK_DAYS days, then
// the inviter claims TASK_STONES stones; failed when the user logged off), the invite-chain
// cashback per level (RewardApi.CASHBACK) and the original-work rewards (Store.originalReward).
package com.torsalio.wallpaper.server;

import static com.torsalio.wallpaper.server.ApiServer.api;
import static com.torsalio.wallpaper.server.ApiServer.ok;

import com.torsalio.wallpaper.server.ApiServer.Refused;
import com.torsalio.wallpaper.server.Store.BonusLog;
import com.torsalio.wallpaper.server.Store.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class TaskApi {

    static final int TASK_DAYS = 3, TASK_STONES = 3;

    static void register() {
        api("/taskfast/taskinfopage", r -> {
            User u = r.user();
            String filter = r.body("searchCriteria").optString("onlyId").trim();
            List<User> rows = new ArrayList<>();
            for (User f : invitees(r.store, u)) {
                if (f.invitationCode.contains(filter) || f.onlyId.equals(filter)) rows.add(f);
            }
            JSONArray list = new JSONArray();
            for (User f : SocialApi.page(rows, r)) {
                list.put(new JSONObject().put("id", Integer.parseInt(f.invitationCode)).put("onlyId", f.onlyId)
                        .put("invitationCode", f.invitationCode).put("headImg", f.headImg)
                        .put("drawStatus", drawStatus(r.store, f)).put("addNum", Math.min(adDays(r.store, f), TASK_DAYS))
                        .put("qualifyNum", TASK_DAYS).put("allSpecies", RewardApi.earned(r.store, f, 0, 0, "")));
            }
            return ok().put("threeNStoneTaskInfoList", list);
        });

        api("/taskfast/claimaward", r -> {
            User u = r.user();
            String code = String.valueOf(r.body("threeNStoneTaskInfo").optInt("id"));
            for (User f : invitees(r.store, u)) {
                if (!f.invitationCode.equals(code)) continue;
                int status = drawStatus(r.store, f);
                if (status == 1) throw new Refused("奖励已领取");
                if (status == 3) throw new Refused("任务失败，无法领取");
                if (adDays(r.store, f) < TASK_DAYS) throw new Refused("任务未完成");
                claimTask(r.store, u, f);
                return ok().put("resMsg", "领取成功");
            }
            throw new Refused("任务不存在");
        });

        api("/taskfast/claimawardbatch", r -> {
            User u = r.user();
            int claimed = 0;
            for (User f : invitees(r.store, u)) {
                if (drawStatus(r.store, f) == 0 && adDays(r.store, f) >= TASK_DAYS) {
                    claimTask(r.store, u, f);
                    claimed++;
                }
            }
            if (claimed == 0) throw new Refused("暂无可领取的奖励");
            return ok().put("resMsg", "领取成功");
        });

        api("/taskfast/getErrorContent", r -> {
            User u = r.user();
            List<String> failed = new ArrayList<>();
            for (User f : invitees(r.store, u)) {
                if (drawStatus(r.store, f) == 3) failed.add("ID:" + f.invitationCode);
            }
            return ok().put("errorContent", failed.isEmpty() ? "暂无失败的任务"
                    : "以下好友已注销账号，拉新任务无法完成：" + String.join("、", failed));
        });

        api("/taskfast/originalclaimpage", r -> {
            int[] pending = r.store.originalRewards.getOrDefault(r.user().onlyId, new int[2]);
            return ok().put("allTimes", pending[0]).put("allBonusNum", pending[1]);
        });

        api("/taskfast/claimoriginalawardbatch", r -> {
            User u = r.user();
            int[] pending = r.store.originalRewards.remove(u.onlyId);
            if (pending == null || pending[1] == 0) throw new Refused("暂无可领取的奖励");
            r.store.bonus(u, 0, 19, pending[1], 0, "原创作品被下载" + pending[0] + "次");
            return ok().put("resMsg", "领取成功");
        });

        // Levels 1..5 of the invite chain: the users at each level and the cashback they brought.
        api("/taskfast/getAgentContent", r -> {
            User u = r.user();
            List<List<User>> levels = levels(r.store, u);
            int[][] pending = r.store.cashback.getOrDefault(u.onlyId, new int[RewardApi.CASHBACK.length][2]);
            JSONArray allUp = new JSONArray(), cashback = new JSONArray();
            int allSum = 0;
            for (int i = 0; i < levels.size(); i++) {
                allUp.put(new JSONObject().put("topSecondAgent", String.valueOf(levels.get(i).size()))
                        .put("num", levels.get(i).size()));
                cashback.put(new JSONObject().put("bonusNum", pending[i][0]).put("times", pending[i][1]));
                allSum += pending[i][0];
            }
            return ok().put("allSum", allSum).put("allUp", allUp).put("cashbackBonus", cashback);
        });

        api("/taskfast/getBonusReward", r -> {
            User u = r.user();
            int upType = r.body("nleeBonusLog").optInt("upType");
            if (upType < 1 || upType > RewardApi.CASHBACK.length) throw new Refused("等级错误");
            claimCashback(r.store, u, upType - 1, upType);
            return ok().put("resMsg", "领取成功");
        });

        api("/taskfast/getAllBonusReward", r -> {
            claimCashback(r.store, r.user(), 0, RewardApi.CASHBACK.length);
            return ok().put("resMsg", "领取成功");
        });
    }

    /** The users who registered with the user's invitation code, newest first (logged-off ones too). */
    static List<User> invitees(Store store, User u) {
        List<User> list = new ArrayList<>();
        for (User f : store.users.values()) {
            if (f.inviterCode.equals(u.invitationCode)) list.add(0, f);
        }
        return list;
    }

    /** The active users 1..5 invitation steps below the user. */
    static List<List<User>> levels(Store store, User u) {
        List<List<User>> levels = new ArrayList<>();
        List<User> above = List.of(u);
        for (int i = 0; i < RewardApi.CASHBACK.length; i++) {
            List<User> level = new ArrayList<>();
            for (User up : above) {
                for (User f : invitees(store, up)) {
                    if (!f.loggedOff) level.add(f);
                }
            }
            levels.add(level);
            above = level;
        }
        return levels;
    }

    /** The days on which the user earned gold from ads. */
    static int adDays(Store store, User u) {
        Set<String> days = new HashSet<>();
        for (BonusLog l : store.bonusLogs) {
            if (l.onlyId.equals(u.onlyId) && l.bonusType == 0 && l.rewardType == 0) days.add(RankApi.day(l.time));
        }
        return days.size();
    }

    /** 1 claimed, 3 failed (the invited user logged off), else 0 (in progress or claimable). */
    private static int drawStatus(Store store, User f) {
        return store.tasksClaimed.contains(f.onlyId) ? 1 : f.loggedOff ? 3 : 0;
    }

    private static void claimTask(Store store, User u, User f) {
        store.tasksClaimed.add(f.onlyId);
        store.bonus(u, 2, 1, TASK_STONES, 0, "好友ID:" + f.invitationCode + "完成拉新任务");
    }

    /** Claims the cashback of levels from..to-1 as one gold row ("好友贡献"). */
    private static void claimCashback(Store store, User u, int from, int to) {
        int[][] pending = store.cashback.get(u.onlyId);
        int gold = 0;
        for (int i = from; pending != null && i < to; i++) {
            gold += pending[i][0];
            pending[i] = new int[2];
        }
        if (gold == 0) throw new Refused("暂无可领取的奖励");
        store.bonus(u, 0, 1, gold, 0, "");
    }
}
