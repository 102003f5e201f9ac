/*
 * Fills a comment-notice row with the sender's avatar and an item image, both loaded as circles.
 * It also shows the sender name with the invitation code in brackets, the creation time from
 * DateUtil.EtoTime and the comment text. The text view is hidden when the content is empty, and
 * only the avatar reports taps to the host.
 */
package com.torsalio.wallpaper.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.NoticeCommentBean;
import com.torsalio.wallpaper.utils.DateUtil;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class NoticeComentAdapter extends BaseQuickAdapter<NoticeCommentBean.MessageNoticeListDTO, BaseViewHolder> {

    public NoticeComentAdapter(List<NoticeCommentBean.MessageNoticeListDTO> list, int layoutResId) {
        super(layoutResId, list);

    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeCommentBean.MessageNoticeListDTO dataDTO) {
        ImageView root = holder.getView(R.id.head_image);
        ImageView home_image = holder.getView(R.id.home_image);
        TextView tv_content = holder.getView(R.id.tv_content);
        GlideUtil.GlideCircularImg(dataDTO.getUserHeadImg(), root);
        GlideUtil.GlideCircularImg(dataDTO.getImageUrl(), home_image);
        // Name and code are joined as name(code), so "Ann" and 1024 give "Ann(1024)".
        holder.setText(R.id.tv_name, dataDTO.getFromUserName()+"("+dataDTO.getInvitationCode()+")");
        holder.setText(R.id.tv_desc, DateUtil.EtoTime(dataDTO.getCreateTime()));
        holder.setText(R.id.tv_content, dataDTO.getContent());

        // Rows are reused, so both branches must set the visibility, or a hidden view would stay
        // hidden for the next row. TextUtils.isEmpty is true for both null and "".
        if(TextUtils.isEmpty(dataDTO.getContent())){
            tv_content.setVisibility(View.GONE);
        }else{
            holder.setText(R.id.tv_content, dataDTO.getContent());
            tv_content.setVisibility(View.VISIBLE);
        }

        holder.addOnClickListener(R.id.head_image);
    }

}
