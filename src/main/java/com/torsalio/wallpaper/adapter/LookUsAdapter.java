/*
 * Binds each user-look entry to a row showing a circular avatar, the look count, the user name and
 * a time from DateUtil.EtoTime. Taps on the avatar and on the tv_atten view go to the host's
 * child-click listener.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.LookMeBean;
import com.torsalio.wallpaper.utils.DateUtil;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class LookUsAdapter extends BaseQuickAdapter<LookMeBean.UserLookListBean, BaseViewHolder> {

    public LookUsAdapter(List<LookMeBean.UserLookListBean> list, int layoutResId) {
        super(layoutResId, list);

    }

    @Override
    protected void convert(BaseViewHolder holder, LookMeBean.UserLookListBean dataDTO) {
        ImageView root = holder.getView(R.id.head_image);
        GlideUtil.GlideCircularImg(dataDTO.getHeadImg(), root);
        // Appending an empty string turns the count into text for setText. On the next line a null
        // user name shows as the text "null".
        holder.setText(R.id.tv_num, dataDTO.getLookCount()+"");
        holder.setText(R.id.tv_name, dataDTO.getUserName()+"");
        holder.setText(R.id.tv_time, DateUtil.EtoTime(dataDTO.getUpdateTime()));
        holder.addOnClickListener(R.id.head_image);
        holder.addOnClickListener(R.id.tv_atten);
    }

}
