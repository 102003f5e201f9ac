/*
 * Response of a ranked list of images, with a status code. Each row holds its id, display name and
 * URL, the author's id and a creation time as text. The row carries only the author's id, with no
 * name or head image.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class BlendRankFixBean {

    private int code;
    private List<BlendRankBean> blendRank;

    public int getCode() {
        return code;
    }

    public List<BlendRankBean> getBlendRank() {
        return blendRank;
    }

    public static class BlendRankBean {

        private String id;
        private String imageName;
        private String imageUrl;
        private String authorId;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getImageName() {
            return imageName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getAuthorId() {
            return authorId;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
