/*
 * Holds an int code, a message string and a list of DailyActivityClaimInfoListBean entries. Each
 * entry has eight fields, five ints and three strings, reached through getters and setters that
 * store and return values unchanged.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class ShowRankBean {

    private int code;
    private String resMsg;
    /**
     * Starts null. The getter returns the stored list, so callers should guard against null before
     * iterating.
     */
    private List<DailyActivityClaimInfoListBean> dailyActivityClaimInfoList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DailyActivityClaimInfoListBean> getDailyActivityClaimInfoList() {
        return dailyActivityClaimInfoList;
    }

    public void setDailyActivityClaimInfoList(List<DailyActivityClaimInfoListBean> dailyActivityClaimInfoList) {
        this.dailyActivityClaimInfoList = dailyActivityClaimInfoList;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    /**
     * Static nested class, so entries exist independently of an outer ShowRankBean. It is not
     * Serializable.
     */
    public static class DailyActivityClaimInfoListBean {

        private int id;
        private String onlyId;
        /**
         * bonusNum and bonusPool are separate ints; nothing here relates one to the other or
         * checks that either is non-negative.
         */
        private int bonusNum;
        private int bonusPool;
        private String userName;
        private int inviteNum;
        /**
         * Any int is accepted; it reads 0 until set.
         */
        private int claimStatus;
        /**
         * Kept as a raw string, with no parsing or format check here.
         */
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOnlyId() {
            return onlyId;
        }

        public void setOnlyId(String onlyId) {
            this.onlyId = onlyId;
        }

        public int getBonusNum() {
            return bonusNum;
        }

        public void setBonusNum(int bonusNum) {
            this.bonusNum = bonusNum;
        }

        public int getBonusPool() {
            return bonusPool;
        }

        public void setBonusPool(int bonusPool) {
            this.bonusPool = bonusPool;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getInviteNum() {
            return inviteNum;
        }

        public void setInviteNum(int inviteNum) {
            this.inviteNum = inviteNum;
        }

        public int getClaimStatus() {
            return claimStatus;
        }

        public void setClaimStatus(int claimStatus) {
            this.claimStatus = claimStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
