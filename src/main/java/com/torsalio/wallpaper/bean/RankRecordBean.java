/*
 * Carries a status code and a list of claim records, each with the user's identity, an inviteNum
 * count, a bonusNum amount and a bonusPool value. Unlike RankBean, the pool is stored on every
 * record rather than once at the top, so different records can show different pool values.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class RankRecordBean {

    private int code;
    private List<DailyActivityClaimInfoListBean> dailyActivityClaimInfoList;

    public int getCode() {
        return code;
    }

    public List<DailyActivityClaimInfoListBean> getDailyActivityClaimInfoList() {
        return dailyActivityClaimInfoList;
    }

    public static class DailyActivityClaimInfoListBean {

        private String onlyId;
        private String userName;
        private String invitationCode;
        private String headImg;
        private int inviteNum;
        private int bonusNum;
        private int bonusPool;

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

        public int getInviteNum() {
            return inviteNum;
        }

        public int getBonusNum() {
            return bonusNum;
        }

        public int getBonusPool() {
            return bonusPool;
        }
    }
}
