package com.torsalio.wallpaper.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class CommentReplylBean {

    private int code;
    private List<CommentReplyListBean> commentReplyList;

    public int getCode() {
        return code;
    }

    public List<CommentReplyListBean> getCommentReplyList() {
        return commentReplyList;
    }

    /**
     * A reply under a top-level comment, a leaf node.
     */
    public static class CommentReplyListBean extends BaseNode {

        private String id;
        private String userName;
        private String image;
        private String content;
        private String imgList;
        private String createTime;

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * The replier's head image.
         */
        public String getImage() {
            return image;
        }

        public String getContent() {
            return content;
        }

        /**
         * The URL of the one image attached to the reply, or empty.
         */
        public String getImgList() {
            return imgList;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
