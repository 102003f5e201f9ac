/*
 * Carries a status code and a list of wallpapers, each with an id, name, URL, like values, install
 * count, and the author's name and avatar. No authorId is held, so an entry cannot be traced to
 * its author's id from this object alone.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class WorksPaperBean {

    private int code;
    private List<WallpaperStoreListBean> wallpaperStoreList;

    public int getCode() {
        return code;
    }

    public List<WallpaperStoreListBean> getWallpaperStoreList() {
        return wallpaperStoreList;
    }

    public static class WallpaperStoreListBean {

        private int id;
        private String wName;
        private String wUrl;
        /**
         * likeType is an int separate from the userLike count, and the two are read independently.
         */
        private int likeType;
        private int userLike;
        private int installTimes;
        private String authorName;
        private String headImg;

        public int getId() {
            return id;
        }

        public String getWName() {
            return wName;
        }

        public String getWUrl() {
            return wUrl;
        }

        public int getLikeType() {
            return likeType;
        }

        public int getUserLike() {
            return userLike;
        }

        public int getInstallTimes() {
            return installTimes;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
