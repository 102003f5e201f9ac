/*
 * Carries a status code and a list of users who looked, each with a name, avatar, look count and
 * update time. Fields are only read here, so the list is null and the counts are 0 until they are
 * filled from outside.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class LookMeBean {

    private int code;
    private List<UserLookListBean> userLookList;

    public int getCode() {
        return code;
    }

    public List<UserLookListBean> getUserLookList() {
        return userLookList;
    }

    public static class UserLookListBean {

        private String onlyId;
        private String userName;
        private String headImg;
        private int lookCount;
        private String updateTime;

        public String getOnlyId() {
            return onlyId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getLookCount() {
            return lookCount;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
