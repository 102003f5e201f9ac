/*
 * Fills a new-follower notice row with a circular avatar, the sender's name with the invitation
 * code in brackets, and the formatted creation time followed by a fixed suffix. Taps on the avatar
 * and on tv_atten reach the host's child-click listener.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.NoticeCommentBean;
import com.torsalio.wallpaper.utils.DateUtil;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class NoticeFansAdapter extends BaseQuickAdapter<NoticeCommentBean.MessageNoticeListDTO, BaseViewHolder> {

    public NoticeFansAdapter(List<NoticeCommentBean.MessageNoticeListDTO> list, int layoutResId) {
        super(layoutResId, list);

    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeCommentBean.MessageNoticeListDTO dataDTO) {
        TextView tv_atten = holder.getView(R.id.tv_atten);
        ImageView head_image = holder.getView(R.id.head_image);
        GlideUtil.GlideCircularImg(dataDTO.getUserHeadImg(), head_image);
        // Uses the same name(code) format as the comment-notice row, so "Ann" and 1024 give
        // "Ann(1024)".
        holder.setText(R.id.tv_name, dataDTO.getFromUserName()+"("+dataDTO.getInvitationCode()+")");
        // The suffix is appended directly after EtoTime's result, with no separator between them.
        holder.setText(R.id.tv_desc, DateUtil.EtoTime(dataDTO.getCreateTime())+"关注了你");
        holder.addOnClickListener(R.id.head_image);
        holder.addOnClickListener(R.id.tv_atten);

    }

}
