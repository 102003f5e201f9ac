/*
 * Carries a status code and a list of head images, each with its id, URL, like and install counts,
 * author identity and creation time. The list is returned as held, so callers receive null when
 * the source omitted it.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class OringinalHeadBean {

    private int code;
    private List<HeadImageStoreBean> headImageStore;

    public int getCode() {
        return code;
    }

    public List<HeadImageStoreBean> getHeadImageStore() {
        return headImageStore;
    }

    public static class HeadImageStoreBean {

        private int id;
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
         * getHUrl capitalizes the h of the hUrl field, but any filling that works by field name
         * still needs the key hUrl, not HUrl.
         */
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
