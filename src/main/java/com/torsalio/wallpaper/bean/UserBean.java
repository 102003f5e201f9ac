/*
 * Carries the login answer: a status code, resMsg, the bindPhone flag and the logged-in user's
 * record. WxLoginBean reuses the same NleeUserBean type, so changing its fields changes both login
 * answers.
 */
package com.torsalio.wallpaper.bean;

/**
 * Login answer. bindPhone true means a phone number still has to be bound.
 */
public class UserBean {

    private int code;
    private String resMsg;
    private boolean bindPhone;
    private NleeUserBean nleeUser;

    public int getCode() {
        return code;
    }

    public String getResMsg() {
        return resMsg;
    }

    public boolean isBindPhone() {
        return bindPhone;
    }

    public NleeUserBean getNleeUser() {
        return nleeUser;
    }

    public static class NleeUserBean {

        private String onlyId;
        /**
         * sessionId arrives with the user record; it is only held here, and no method in this
         * class stores or sends it.
         */
        private String sessionId;
        private String phone;
        private String invitationCode;
        private String userName;
        private String headImg;
        private String sex;
        private String birthDay;
        /**
         * zhifubao and zfbName are held as raw strings with no checks.
         */
        private String zhifubao;
        private String zfbName;
        private String wxId;

        public String getOnlyId() {
            return onlyId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getPhone() {
            return phone;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public String getZhifubao() {
            return zhifubao;
        }

        public String getZfbName() {
            return zfbName;
        }

        public String getWxId() {
            return wxId;
        }
    }
}
