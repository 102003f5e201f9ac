/*
 * Response carrying three ranked lists at once: authors, post cards and comment cards, each a
 * small row type with a head image. HomeHeadListBean.HeadImageStoreListBean also stores the post
 * and comment card types, as its transient communityLabels and commentLabels, so one of these
 * responses can feed label cards inside the head image grid.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class AuthorLabelBean {

    private int code;
    /**
     * Each of the three lists stays null when the response leaves out its key, so check each one
     * before use.
     */
    private List<AuthorLabelRankBean> authorLabelRank;
    private List<CommunityLabelRankBean> communityLabelRank;
    private List<CommentLabelRankBean> commentLabelRank;

    public int getCode() {
        return code;
    }

    public List<AuthorLabelRankBean> getAuthorLabelRank() {
        return authorLabelRank;
    }

    public List<CommunityLabelRankBean> getCommunityLabelRank() {
        return communityLabelRank;
    }

    public List<CommentLabelRankBean> getCommentLabelRank() {
        return commentLabelRank;
    }

    /**
     * An author row; unlike the two card types below, it carries the author's invitationCode and
     * no content.
     */
    public static class AuthorLabelRankBean {

        private String authorId;
        private String authorName;
        private String headImg;
        private String invitationCode;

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
    }

    /**
     * A post card: id is the post id.
     */
    public static class CommunityLabelRankBean {

        private String id;
        private String authorName;
        private String headImg;

        public String getId() {
            return id;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getHeadImg() {
            return headImg;
        }
    }

    /**
     * A comment card: id is the post the comment belongs to.
     */
    public static class CommentLabelRankBean {

        private String id;
        private String content;
        private String headImg;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
