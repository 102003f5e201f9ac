/*
 * Holds an int code, a message string and a list of DailyActivityInfoListBean entries. Each entry
 * has three strings and one int species value, all reached through plain getters and setters.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class RankTodayBean {

    private int code;
    private String resMsg;
    /**
     * Starts null. The getter returns the stored list itself, not a copy, so callers must check
     * for null and share any changes they make.
     */
    private List<DailyActivityInfoListBean> dailyActivityInfoList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public List<DailyActivityInfoListBean> getDailyActivityInfoList() {
        return dailyActivityInfoList;
    }

    public void setDailyActivityInfoList(List<DailyActivityInfoListBean> dailyActivityInfoList) {
        this.dailyActivityInfoList = dailyActivityInfoList;
    }

    /**
     * Static nested class, so entries can be created without an outer RankTodayBean instance.
     */
    public static class DailyActivityInfoListBean {

        private String onlyId;
        private String invitationCode;
        /**
         * Stored as given with no range check; it reads 0 until set.
         */
        private int species;
        private String userName;

        public String getOnlyId() {
            return onlyId;
        }

        public void setOnlyId(String onlyId) {
            this.onlyId = onlyId;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public int getSpecies() {
            return species;
        }

        public void setSpecies(int species) {
            this.species = species;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
