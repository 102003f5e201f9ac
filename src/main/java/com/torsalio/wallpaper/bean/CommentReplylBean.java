/*
 * Response of one page of replies to a top-level comment; each reply has an id, the replier's name
 * and the text. These are the nodes that sit before the FooterNode among a
 * CommentDetailBean.CommentListBean's children.
 */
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
        private String content;

        /**
         * Null here means there is nothing to expand below this node.
         */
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

        public String getContent() {
            return content;
        }
    }
}
