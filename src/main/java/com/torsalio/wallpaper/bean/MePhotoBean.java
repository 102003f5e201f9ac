/*
 * Wraps a status code and a list of stored images, each pairing an image URL with its communityId.
 * Every field is read-only here and starts as null or 0.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class MePhotoBean {

    private int code;
    private List<ImageStoreListBean> imageStoreList;

    public int getCode() {
        return code;
    }

    public List<ImageStoreListBean> getImageStoreList() {
        return imageStoreList;
    }

    public static class ImageStoreListBean {

        private String imageUrl;
        private String communityId;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getCommunityId() {
            return communityId;
        }
    }
}
