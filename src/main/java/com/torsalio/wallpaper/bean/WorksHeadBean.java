/*
 * Carries a status code and a list of head images, each with an id, name, URL, like and install
 * counts, author identity and creation time. The entries have the same fields as
 * OringinalHeadBean's entries plus hName. The two types are unrelated, so code handling both lists
 * must map each one separately.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class WorksHeadBean {

    private int code;
    private List<HeadImageStoreListBean> headImageStoreList;

    public int getCode() {
        return code;
    }

    public List<HeadImageStoreListBean> getHeadImageStoreList() {
        return headImageStoreList;
    }

    public static class HeadImageStoreListBean {

        private int id;
        private String hName;
        private String hUrl;
        private int userLike;
        private int installTimes;
        private String authorId;
        private String authorName;
        private String headImg;
        private String createTime;

        public int getId() {
            return id;
        }

        /**
         * getHName and getHUrl capitalize the h, but filling by field name still needs the keys
         * hName and hUrl.
         */
        public String getHName() {
            return hName;
        }

        public String getHUrl() {
            return hUrl;
        }

        public int getUserLike() {
            return userLike;
        }

        public int getInstallTimes() {
            return installTimes;
        }

        public String getAuthorId() {
            return authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
