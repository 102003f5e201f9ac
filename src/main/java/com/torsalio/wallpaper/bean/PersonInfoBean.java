/*
 * Carries a status code, a resMsg text, the current user's profile, and the user's two balances,
 * each in its own nested object. Profile and balances are filled independently, so either nested
 * object may be null while the other is set.
 */
package com.torsalio.wallpaper.bean;

public class PersonInfoBean {

    private int code;
    private String resMsg;
    private NleeUserBean nleeUser;
    private NleeBonusBean nleeBonus;

    public int getCode() {
        return code;
    }

    public String getResMsg() {
        return resMsg;
    }

    public NleeUserBean getNleeUser() {
        return nleeUser;
    }

    public NleeBonusBean getNleeBonus() {
        return nleeBonus;
    }

    /**
     * registeredTime is shown as a count of days.
     */
    public static class NleeUserBean {

        private String userName;
        private String phone;
        private String headImg;
        private String backgroundImg;
        private String wxId;
        private String qqId;
        /**
         * An int, so the day count is a whole number, and it reads 0 when missing.
         */
        private int registeredTime;

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getWxId() {
            return wxId;
        }

        public String getQqId() {
            return qqId;
        }

        public int getRegisteredTime() {
            return registeredTime;
        }
    }

    /**
     * Gold (species) and stone (nStone) balances.
     */
    public static class NleeBonusBean {

        private int species;
        private int nStone;

        public int getSpecies() {
            return species;
        }

        /**
         * getNStone capitalizes the n of the nStone field, but filling by field name still needs
         * the key nStone.
         */
        public int getNStone() {
            return nStone;
        }
    }
}
