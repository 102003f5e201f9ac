/*
 * Response listing the wallpapers the user has collected, with a status code. Each row has the
 * wName and wUrl names of HomeListBean.WallpaperStoreListBean. Unlike that type, it is not
 * Parcelable and carries no author id or name, so it cannot go to the wallpaper pager without
 * being copied into that type.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class ColletPaperBean {

    private int code;
    private List<MyLikeWallPaperListBean> myLikeWallPaperList;

    public int getCode() {
        return code;
    }

    public List<MyLikeWallPaperListBean> getMyLikeWallPaperList() {
        return myLikeWallPaperList;
    }

    public static class MyLikeWallPaperListBean {

        private int id;
        private String wName;
        private String wUrl;
        private int likeType;
        private int userLike;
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

        public String getHeadImg() {
            return headImg;
        }
    }
}
