/*
 * Response of a page of head images, with a status code. Both lists, imageStoreList and
 * headImageStoreList, hold the same row type, and whichever key the response lacks stays null.
 * Each row's equality and hash depend only on its id. List lookups such as indexOf or contains
 * therefore find the same picture even when its other fields differ.
 */
package com.torsalio.wallpaper.bean;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.io.Serializable;
import java.util.List;

public class HomeHeadListBean {

    private int code;
    private List<HeadImageStoreListBean> imageStoreList;
    private List<HeadImageStoreListBean> headImageStoreList;

    public int getCode() {
        return code;
    }

    public List<HeadImageStoreListBean> getImageStoreList() {
        return imageStoreList;
    }

    public List<HeadImageStoreListBean> getHeadImageStoreList() {
        return headImageStoreList;
    }

    /**
     * One head image. totalType, the label lists and ttFeedAd belong to the cards and ads the client
     * puts into the grid; they are transient, so neither Gson nor a Bundle carries them.
     */
    public static class HeadImageStoreListBean implements Serializable {

        private int id;
        private String imageUrl;
        /**
         * hUrl is a separate field from imageUrl; both are strings, and either is null when its
         * key is missing.
         */
        private String hUrl;
        private String imagePlate;
        private int likeType;
        private int userLike;
        private int originalFlag;
        private String authorId;
        private String authorName;
        private String headImg;
        private String invitationCode;
        private String createTime;
        private String communityId;
        private int totalType;
        private transient List<AuthorLabelBean.CommunityLabelRankBean> communityLabels;
        private transient List<AuthorLabelBean.CommentLabelRankBean> commentLabels;
        private transient TTFeedAd ttFeedAd;

        public int getId() {
            return id;
        }

        /** The same picture: HeadAllDetailActivity looks for the opened one among the pages it loads. */
        @Override
        public boolean equals(Object o) {
            // Only the id counts: two rows with the same id but a different likeType or imageUrl
            // are equal, while null or any other type is never equal.
            return o instanceof HeadImageStoreListBean && ((HeadImageStoreListBean) o).id == id;
        }

        @Override
        public int hashCode() {
            // Returns the id itself, which keeps the hash in step with equals; for example, two
            // rows with id 7 are equal and both hash to 7.
            return id;
        }

        /**
         * Changing the id of a row already held in a HashSet, or used as a HashMap key, changes
         * its hash, so the collection can no longer find it.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getHUrl() {
            return hUrl;
        }

        public String getImagePlate() {
            return imagePlate;
        }

        /**
         * The setters for plate, author name and invitation code let the client rewrite those
         * fields on a loaded row, without affecting equality.
         */
        public void setImagePlate(String imagePlate) {
            this.imagePlate = imagePlate;
        }

        public int getLikeType() {
            return likeType;
        }

        public void setLikeType(int likeType) {
            this.likeType = likeType;
        }

        public int getUserLike() {
            return userLike;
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

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCommunityId() {
            return communityId;
        }

        public int getTotalType() {
            return totalType;
        }

        /**
         * totalType is an int, so a row the client never tags keeps 0.
         */
        public void setTotalType(int totalType) {
            this.totalType = totalType;
        }

        public List<AuthorLabelBean.CommunityLabelRankBean> getCommunityLabels() {
            return communityLabels;
        }

        public void setCommunityLabels(List<AuthorLabelBean.CommunityLabelRankBean> communityLabels) {
            this.communityLabels = communityLabels;
        }

        public List<AuthorLabelBean.CommentLabelRankBean> getCommentLabels() {
            return commentLabels;
        }

        public void setCommentLabels(List<AuthorLabelBean.CommentLabelRankBean> commentLabels) {
            this.commentLabels = commentLabels;
        }

        public TTFeedAd getTtFeedAd() {
            return ttFeedAd;
        }

        public void setTtFeedAd(TTFeedAd ttFeedAd) {
            this.ttFeedAd = ttFeedAd;
        }
    }
}
