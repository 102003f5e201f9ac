/*
 * Binds a violation-notice row as plain text: the title, the content and the creation time
 * formatted by DateUtil.EtoTime, with no images.
 */
package com.torsalio.wallpaper.adapter;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.NoticeCommentBean;
import com.torsalio.wallpaper.utils.DateUtil;

import java.util.List;

public class NoticeIllegalAdapter extends BaseQuickAdapter<NoticeCommentBean.MessageNoticeListDTO, BaseViewHolder> {

    public NoticeIllegalAdapter(List<NoticeCommentBean.MessageNoticeListDTO> list, int layoutResId) {
        super(layoutResId, list);

    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeCommentBean.MessageNoticeListDTO dataDTO) {
        holder.setText(R.id.tv_name, dataDTO.getTitle());
        holder.setText(R.id.tv_desc, dataDTO.getContent());
        holder.setText(R.id.tv_time, DateUtil.EtoTime(dataDTO.getCreateTime()));
        // Taps anywhere on the root view reach the host's child-click listener along with the row
        // position. The official-notice adapter reads the same fields but registers no click.
        holder.addOnClickListener(R.id.root);
    }

}
