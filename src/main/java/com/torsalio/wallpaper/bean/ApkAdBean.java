/*
 * Advertisement response: a status pair plus one nested advertisement object whose fields match
 * the sample keys.
 */
package com.torsalio.wallpaper.bean;

import com.google.gson.annotations.SerializedName;

public class ApkAdBean {

    /**
     * code : 1
     * advertisement : {"adUpId":"101","gameId":100,"SysDate":"2017-11-01 11:05:11","cdSecond":30}
     * resMsg : ok
     */

    private int code;
    /**
     * Null until set, because there is no initializer.
     */
    private AdvertisementBean advertisement;
    private String resMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public AdvertisementBean getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(AdvertisementBean advertisement) {
        this.advertisement = advertisement;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public static class AdvertisementBean {
        /**
         * adUpId : 101
         * gameId : 100
         * SysDate : 2017-11-01 11:05:11
         * cdSecond : 30
         */

        private String adUpId;
        private int gameId;
        /**
         * Gson matches keys to field names by default, so this annotation maps the capitalised key
         * "SysDate" onto the lower-case field sysDate.
         */
        @SerializedName("SysDate")
        private String sysDate;
        /**
         * The sample gives a count of seconds as a plain int.
         */
        private int cdSecond;

        public String getAdUpId() {
            return adUpId;
        }

        public void setAdUpId(String adUpId) {
            this.adUpId = adUpId;
        }

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public String getSysDate() {
            return sysDate;
        }

        public void setSysDate(String sysDate) {
            this.sysDate = sysDate;
        }

        public int getCdSecond() {
            return cdSecond;
        }

        public void setCdSecond(int cdSecond) {
            this.cdSecond = cdSecond;
        }
    }
}
