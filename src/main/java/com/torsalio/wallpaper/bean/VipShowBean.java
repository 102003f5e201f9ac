/*
 * Holds an int code, a message string, three ints (vip_ad_times, userAdTimes and xufei) and one
 * nested VipInfoBean, all through plain getters and setters. VipInfoBean groups three ints for
 * levels and status with three strings for vipValue, nextVipValue and vipEndTime.
 */
package com.torsalio.wallpaper.bean;

public class VipShowBean {

    private int code;
    /**
     * The snake_case name carries over into getVip_ad_times and setVip_ad_times, unlike the
     * camelCase userAdTimes beside it.
     */
    private int vip_ad_times;
    private String resMsg;
    /**
     * Null until setVipInfo runs, so calls through getVipInfo() need a null check.
     */
    private VipInfoBean vipInfo;
    private int userAdTimes;
    private int xufei;

    public int getXufei() {
        return xufei;
    }

    public void setXufei(int xufei) {
        this.xufei = xufei;
    }

    public VipInfoBean getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(VipInfoBean vipInfo) {
        this.vipInfo = vipInfo;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getVip_ad_times() {
        return vip_ad_times;
    }

    public void setVip_ad_times(int vip_ad_times) {
        this.vip_ad_times = vip_ad_times;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public int getUserAdTimes() {
        return userAdTimes;
    }

    public void setUserAdTimes(int userAdTimes) {
        this.userAdTimes = userAdTimes;
    }

    public static class VipInfoBean {

        /**
         * lastLevel and level are separate ints; nothing here checks their order.
         */
        private int lastLevel;
        /**
         * vipValue and nextVipValue are strings, so comparing them as numbers needs parsing that
         * this class does not do.
         */
        private String vipValue;
        private String nextVipValue;
        private int level;
        /**
         * Kept as a raw string, with no parsing or format check.
         */
        private String vipEndTime;
        private int vipStatus;

        public String getVipEndTime() {
            return vipEndTime;
        }

        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }

        public int getVipStatus() {
            return vipStatus;
        }

        public void setVipStatus(int vipStatus) {
            this.vipStatus = vipStatus;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getLastLevel() {
            return lastLevel;
        }

        public void setLastLevel(int lastLevel) {
            this.lastLevel = lastLevel;
        }

        public String getNextVipValue() {
            return nextVipValue;
        }

        public void setNextVipValue(String nextVipValue) {
            this.nextVipValue = nextVipValue;
        }

        public String getVipValue() {
            return vipValue;
        }

        public void setVipValue(String vipValue) {
            this.vipValue = vipValue;
        }
    }
}
