/*
 * Carries a status code, a bonusPool total, and a ranked list of users, each with identity fields,
 * a userNum count and a bonus. The list keeps the order in which it was filled, so any ranking
 * order comes from the source and not from this class.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class RankBean {

    private int code;
    /**
     * bonusPool is a plain int, so it holds whole units only.
     */
    private int bonusPool;
    private List<DailyActivityInfoListBean> dailyActivityInfoList;

    public int getCode() {
        return code;
    }

    public int getBonusPool() {
        return bonusPool;
    }

    public List<DailyActivityInfoListBean> getDailyActivityInfoList() {
        return dailyActivityInfoList;
    }

    public static class DailyActivityInfoListBean {

        private String onlyId;
        private String userName;
        private String invitationCode;
        private String headImg;
        private int userNum;
        private int bonus;

        public String getOnlyId() {
            return onlyId;
        }

        public String getUserName() {
            return userName;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getUserNum() {
            return userNum;
        }

        public int getBonus() {
            return bonus;
        }
    }
}
