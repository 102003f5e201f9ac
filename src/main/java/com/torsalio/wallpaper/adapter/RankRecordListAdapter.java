/*
 * Binds claim-record entries to rows numbered from 1. Each row shows a circular avatar, name,
 * invitation code, invite count and bonus amount. The avatar is a child-click target the hosting
 * screen can listen for.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.RankRecordBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class RankRecordListAdapter extends BaseQuickAdapter<RankRecordBean.DailyActivityClaimInfoListBean, BaseViewHolder> {

    public RankRecordListAdapter(List<RankRecordBean.DailyActivityClaimInfoListBean> data, int layoutId) {
        super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankRecordBean.DailyActivityClaimInfoListBean bean) {
        ImageView hImage = (ImageView) helper.getView(R.id.home_image);

        GlideUtil.GlideCircularImg(bean.getHeadImg(),hImage);

        // Rank is 1-based: the int addition happens before the string append, so adapter position
        // 0 shows "1" and position 4 shows "5".
        helper.setText(R.id.tv_rank, helper.getAdapterPosition()+1+"");
        helper.setText(R.id.tv_name, bean.getUserName());
        helper.setText(R.id.tv_code, "(ID:"+bean.getInvitationCode()+")");
        // The numbers are turned into text by appending "", because passing a bare int to setText
        // would be read as a resource id.
        helper.setText(R.id.tv_num, bean.getInviteNum()+"");
        helper.setText(R.id.tv_price, bean.getBonusNum()+"");


        helper.addOnClickListener(R.id.home_image);

    }

}
