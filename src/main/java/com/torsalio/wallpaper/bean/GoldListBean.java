/*
 * Response of the user's bonus log: a status code and one row per entry. Each row holds its type,
 * reward type, status and amount as ints, a remark, and its creation time as text. There are no
 * setters, so the log is read-only here.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class GoldListBean {

    private int code;
    private List<NleeBonusLogListBean> nleeBonusLogList;

    public int getCode() {
        return code;
    }

    public List<NleeBonusLogListBean> getNleeBonusLogList() {
        return nleeBonusLogList;
    }

    public static class NleeBonusLogListBean {

        private int bonusType;
        private int rewardType;
        private int bonusStatus;
        private int bonusNum;
        private String remark;
        private String createTime;

        public int getBonusType() {
            return bonusType;
        }

        public int getRewardType() {
            return rewardType;
        }

        public int getBonusStatus() {
            return bonusStatus;
        }

        public int getBonusNum() {
            return bonusNum;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
