/*
 * Response listing the head images the user has collected, with a status code. Each row uses the
 * same hName and hUrl field names as HomeHeadListBean.HeadImageStoreListBean. It also carries the
 * like state and the author's id, name and head image. Nothing has a setter, so a like state read
 * here cannot be changed in place.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class CollectHeadBean {

    private int code;
    private List<MyLikeHeadImgListBean> myLikeHeadImgList;

    public int getCode() {
        return code;
    }

    public List<MyLikeHeadImgListBean> getMyLikeHeadImgList() {
        return myLikeHeadImgList;
    }

    public static class MyLikeHeadImgListBean {

        private int id;
        private String hName;
        private String hUrl;
        /**
         * likeType and userLike are plain ints that read 0 when the response leaves them out.
         */
        private int likeType;
        private int userLike;
        private String authorId;
        private String authorName;
        private String headImg;
        private String createTime;

        public int getId() {
            return id;
        }

        public String getHName() {
            return hName;
        }

        public String getHUrl() {
            return hUrl;
        }

        public int getLikeType() {
            return likeType;
        }

        public int getUserLike() {
            return userLike;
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
