package com.torsalio.wallpaper.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailBean {

    private int code;
    private List<CommentListBean> commentList;

    public int getCode() {
        return code;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * A top-level comment of a post, the parent node of its replies. Its children are the replies
     * loaded so far followed by one FooterNode; addCount, reduce and childNextPage are kept by the
     * client while the replies are paged.
     */
    public static class CommentListBean extends BaseExpandNode {

        private String id;
        private String userName;
        private String image;
        private String content;
        private String imgList;
        private String createTime;
        private int commentTimes;
        private int likeType;
        private int userLike;
        private int addCount;
        private int reduce;
        private int childNextPage;
        private transient List<BaseNode> childNode;

        /**
         * Made on first use, as Gson fills the fields without it: the footer with the reply count
         * the comment arrived with.
         */
        @Override
        public List<BaseNode> getChildNode() {
            if (childNode == null) {
                childNode = new ArrayList<>();
                childNode.add(new FooterNode(commentTimes));
            }
            return childNode;
        }

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * The commenter's head image.
         */
        public String getImage() {
            return image;
        }

        public String getContent() {
            return content;
        }

        /**
         * The URL of the one image attached to the comment, or empty.
         */
        public String getImgList() {
            return imgList;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCommentTimes() {
            return commentTimes;
        }

        public void setCommentTimes(int commentTimes) {
            this.commentTimes = commentTimes;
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

        public void setUserLike(int userLike) {
            this.userLike = userLike;
        }

        public int getAddCount() {
            return addCount;
        }

        public void setAddCount(int addCount) {
            this.addCount = addCount;
        }

        public int getReduce() {
            return reduce;
        }

        public void setReduce(int reduce) {
            this.reduce = reduce;
        }

        public int getChildNextPage() {
            return childNextPage;
        }

        public void setChildNextPage(int childNextPage) {
            this.childNextPage = childNextPage;
        }
    }
}
