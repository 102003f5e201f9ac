/*
 * Binds one top-level comment row (view type 0, layout item_comment_list) from a
 * CommentDetailBean.CommentListBean: circular avatar, name, formatted time, text, like count and
 * like state, and an optional picture.
 */
package com.torsalio.wallpaper;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsalio.wallpaper.bean.CommentDetailBean;
import com.torsalio.wallpaper.utils.DateUtil;
import com.torsalio.wallpaper.utils.GlideUtil;

/**
 * 一级评论: avatar, name, time, text, the attached picture if any, and the like count with the
 * viewer's like state. ll_upvote, ll_reply and comment_image are the host's child clicks.
 */
public class CommentFristProvinder extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment_list;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode baseNode) {
        // The node must be a CommentListBean; any other node handed to view type 0 throws
        // ClassCastException here.
        CommentDetailBean.CommentListBean bean = (CommentDetailBean.CommentListBean) baseNode;
        GlideUtil.GlideCircularImg(bean.getImage(), helper.getView(R.id.head_image));
        helper.setText(R.id.tv_name, bean.getUserName());
        helper.setText(R.id.tv_content, bean.getContent());
        helper.setText(R.id.tv_time, DateUtil.EtoTime(bean.getCreateTime()));
        // Appending "" turns the count into text, so it is shown as a number instead of being read
        // as a string resource id.
        helper.setText(R.id.tv_upvote, bean.getUserLike() + "");
        // Any nonzero likeType marks the upvote icon selected; 0 leaves it unselected.
        helper.getView(R.id.iv_upvote).setSelected(bean.getLikeType() != 0);
        ImageView commentImage = helper.getView(R.id.comment_image);
        // Rows are recycled, so both branches set visibility: a row that last showed a picture
        // must hide it again when imgList is null or empty.
        if (TextUtils.isEmpty(bean.getImgList())) {
            commentImage.setVisibility(View.GONE);
        } else {
            commentImage.setVisibility(View.VISIBLE);
            GlideUtil.GlideUrlChatImg(bean.getImgList(), commentImage);
        }
    }
}
