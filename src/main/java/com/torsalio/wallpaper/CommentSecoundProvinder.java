package com.torsalio.wallpaper;

import com.torsalio.wallpaper.adapter.CommentReplyListAdapter;

/**
 * 二级评论 (replies), drawn by CommentReplyListAdapter under the view type CommentListAdapter
 * gives reply nodes.
 */
public class CommentSecoundProvinder extends CommentReplyListAdapter {

    @Override
    public int getItemViewType() {
        return 1;
    }
}
