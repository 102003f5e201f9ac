/*
 * Carries a status code and a day-ranked list of posts, each with its author's identity and a
 * nested community that holds text and images. Reaching an image takes three steps (the entry,
 * then community, then imgList), and each step may be null when the source omitted it.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class SearchShowRankBean {

    private int code;
    private List<ImageStoreDayRankBean> imageStoreDayRank;

    public int getCode() {
        return code;
    }

    public List<ImageStoreDayRankBean> getImageStoreDayRank() {
        return imageStoreDayRank;
    }

    /**
     * One ranked post: id is the post id, community its text and images.
     */
    public static class ImageStoreDayRankBean {

        /**
         * The post id is a String here, while other lists in this package use int ids, so compare
         * these ids as strings.
         */
        private String id;
        private String authorId;
        private String authorName;
        private String invitationCode;
        private String headImg;
        private CommunityBean community;

        public String getId() {
            return id;
        }

        public String getAuthorId() {
            return authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getHeadImg() {
            return headImg;
        }

        public CommunityBean getCommunity() {
            return community;
        }

        public static class CommunityBean {

            private String content;
            private List<ImgListBean> imgList;

            public String getContent() {
                return content;
            }

            public List<ImgListBean> getImgList() {
                return imgList;
            }

            public static class ImgListBean {

                private String imageUrl;
                /**
                 * communityId repeats, for each image, the post that the image belongs to.
                 */
                private String communityId;

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getCommunityId() {
                    return communityId;
                }
            }
        }
    }
}
