/*
 * Binds one reply row by casting the node to a reply bean and writing its user name and text into
 * the reply item layout, under view type 0.
 */
package com.torsalio.wallpaper.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.CommentReplylBean;

public class CommentReplyListAdapter extends BaseNodeProvider {
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, @NonNull BaseNode baseNode) {
         // The cast assumes only reply nodes reach this provider; any other node class throws
         // ClassCastException here.
         CommentReplylBean.CommentReplyListBean replylBean = (CommentReplylBean.CommentReplyListBean) baseNode ;
         baseViewHolder.setText(R.id.tv_name,replylBean.getUserName());
         baseViewHolder.setText(R.id.tv_content,replylBean.getContent());
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment_reply_list;
    }
}
