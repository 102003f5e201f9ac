/*
 * Response of the user's blocked list: a status code and one row per blocked user, naming them by
 * blackId, name, invitation code and head image, with the time of the last change.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class BlackBean {

    private int code;
    private List<UserBlackListBean> userBlackList;

    public int getCode() {
        return code;
    }

    public List<UserBlackListBean> getUserBlackList() {
        return userBlackList;
    }

    public static class UserBlackListBean {

        private String blackId;
        private String userName;
        private String invitationCode;
        private String headImg;
        /**
         * Kept as the text the server sends; nothing here parses it into a date.
         */
        private String updateTime;

        public String getBlackId() {
            return blackId;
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

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
