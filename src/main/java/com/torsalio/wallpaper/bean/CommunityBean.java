/*
 * Response of a page of community posts: a status code and a list of rows, each with its author,
 * text, images, place, hot comments and counters. Every part of the row implements Serializable:
 * the row itself, ContentHideBean and the three nested types. That lets a post be written whole
 * into a Bundle or stream. A nested field of a type that is not serializable would make that write
 * fail. Several counters and states have setters, so the client can update a loaded post in place.
 */
package com.torsalio.wallpaper.bean;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.io.Serializable;
import java.util.List;

public class CommunityBean {

    private int code;
    private List<CommunityListBean> communityList;

    public int getCode() {
        return code;
    }

    public List<CommunityListBean> getCommunityList() {
        return communityList;
    }

    /**
     * One post. totalType and ttFeedAd are set by the client for the cards and ads it puts into
     * the feed; ttFeedAd is transient, so neither Gson nor a Bundle carries the ad object.
     */
    public static class CommunityListBean implements Serializable {

        private String id;
        private String authorId;
        private String authorName;
        private String headImg;
        private String invitationCode;
        private String createTime;
        /**
         * content holds the text as a plain string, while textContent holds a ContentHideBean with
         * the text and its hide flag; both can be present on the same post.
         */
        private String content;
        private ContentHideBean textContent;
        /**
         * A flag for the whole post, separate from the hide value on each ImgListBean.
         */
        private boolean hideFlag;
        private List<ImgListBean> imgList;
        /**
         * address is the place as text, and location holds its coordinates.
         */
        private String address;
        private LocationBean location;
        /**
         * Only the content of each hot comment is kept, with no author or id.
         */
        private List<HotCommentListBean> hotCommentList;
        /**
         * commentTimes has no setter, unlike the collection, like, ding and cai values below, so
         * the row's comment count cannot be changed in place.
         */
        private int commentTimes;
        private int collectionTimes;
        private int userLike;
        private int likeType;
        private int attentionType;
        private int upvoteType;
        private int dingType;
        /**
         * The ding and cai states each have a type field and a times field, set separately. A
         * toggle must update both, or the count shown falls out of step with the state.
         */
        private int dingTimes;
        private int caiType;
        private int caiTimes;
        /**
         * originalFlag and first are read-only here. Each ImgListBean also has its own
         * originalFlag, which is a separate value from this one.
         */
        private int originalFlag;
        private int first;
        private int totalType;
        /**
         * Because the field is transient, an ad card restored from a Bundle or stream comes back
         * with a null ad until the client sets it again.
         */
        private transient TTFeedAd ttFeedAd;

        public String getId() {
            return id;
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

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public ContentHideBean getTextContent() {
            return textContent;
        }

        public boolean isHideFlag() {
            return hideFlag;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public String getAddress() {
            return address;
        }

        public LocationBean getLocation() {
            return location;
        }

        public List<HotCommentListBean> getHotCommentList() {
            return hotCommentList;
        }

        public int getCommentTimes() {
            return commentTimes;
        }

        public int getCollectionTimes() {
            return collectionTimes;
        }

        public void setCollectionTimes(int collectionTimes) {
            this.collectionTimes = collectionTimes;
        }

        public int getUserLike() {
            return userLike;
        }

        public void setUserLike(int userLike) {
            this.userLike = userLike;
        }

        public int getLikeType() {
            return likeType;
        }

        public void setLikeType(int likeType) {
            this.likeType = likeType;
        }

        public int getAttentionType() {
            return attentionType;
        }

        public void setAttentionType(int attentionType) {
            this.attentionType = attentionType;
        }

        public int getUpvoteType() {
            return upvoteType;
        }

        public void setUpvoteType(int upvoteType) {
            this.upvoteType = upvoteType;
        }

        public int getDingType() {
            return dingType;
        }

        public void setDingType(int dingType) {
            this.dingType = dingType;
        }

        public int getDingTimes() {
            return dingTimes;
        }

        public void setDingTimes(int dingTimes) {
            this.dingTimes = dingTimes;
        }

        public int getCaiType() {
            return caiType;
        }

        public void setCaiType(int caiType) {
            this.caiType = caiType;
        }

        public int getCaiTimes() {
            return caiTimes;
        }

        public void setCaiTimes(int caiTimes) {
            this.caiTimes = caiTimes;
        }

        public int getOriginalFlag() {
            return originalFlag;
        }

        public int getFirst() {
            return first;
        }

        public int getTotalType() {
            return totalType;
        }

        public void setTotalType(int totalType) {
            this.totalType = totalType;
        }

        public TTFeedAd getTtFeedAd() {
            return ttFeedAd;
        }

        public void setTtFeedAd(TTFeedAd ttFeedAd) {
            this.ttFeedAd = ttFeedAd;
        }

        /**
         * An image of the post with its own plate, author and like fields, held apart from the
         * post's author and like fields.
         */
        public static class ImgListBean implements Serializable {

            private int id;
            private String imageUrl;
            private int hide;
            private String imagePlate;
            private int originalFlag;
            private String authorId;
            private String authorName;
            private int likeType;
            private int userLike;

            public int getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getHide() {
                return hide;
            }

            /**
             * hide is the only image field with a setter, so the client can change it in place on
             * a loaded post.
             */
            public void setHide(int hide) {
                this.hide = hide;
            }

            public String getImagePlate() {
                return imagePlate;
            }

            public int getOriginalFlag() {
                return originalFlag;
            }

            public String getAuthorId() {
                return authorId;
            }

            public String getAuthorName() {
                return authorName;
            }

            public int getLikeType() {
                return likeType;
            }

            public int getUserLike() {
                return userLike;
            }
        }

        /**
         * x is the longitude, y the latitude.
         */
        public static class LocationBean implements Serializable {

            /**
             * Both are doubles that read 0.0 when the response has no coordinates, which cannot be
             * told apart from a real point at 0,0.
             */
            private double x;
            private double y;

            public double getX() {
                return x;
            }

            public double getY() {
                return y;
            }
        }

        public static class HotCommentListBean implements Serializable {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
