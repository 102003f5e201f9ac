/*
 * Binds block-list entries into rows showing a circular avatar, the name with the invitation code
 * in brackets, and the update time formatted by DateUtil.EtoTime followed by the fixed "加入了名单"
 * suffix. head_image and tv_atten are registered as child-click targets for the hosting screen.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.BlackBean;
import com.torsalio.wallpaper.utils.DateUtil;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class BlackAdapter extends BaseQuickAdapter<BlackBean.UserBlackListBean, BaseViewHolder> {

    public BlackAdapter(List<BlackBean.UserBlackListBean> data, int layout) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, BlackBean.UserBlackListBean bean) {
        ImageView chatImage = (ImageView) viewHolder.getView(R.id.head_image);
        GlideUtil.GlideCircularImg(bean.getHeadImg(), chatImage);
        // Name "abc" with code "X1" shows as "abc(X1)"; a null part is printed as the text "null".
        viewHolder.setText(R.id.tv_name,bean.getUserName()+"("+bean.getInvitationCode()+")");
        viewHolder.setText(R.id.tv_time,DateUtil.EtoTime(bean.getUpdateTime())+"加入了名单");
        viewHolder.addOnClickListener(R.id.head_image);
        viewHolder.addOnClickListener(R.id.tv_atten);
    }
}
