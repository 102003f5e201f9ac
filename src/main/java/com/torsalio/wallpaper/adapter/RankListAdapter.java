/*
 * Binds daily-activity ranking entries to list rows that start at rank 4. Each row gets a circular
 * avatar, its rank number, invite count, bonus and invitation code. The avatar is registered as a
 * child-click target so the hosting screen can react to taps on it.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.RankBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class RankListAdapter extends BaseQuickAdapter<RankBean.DailyActivityInfoListBean, BaseViewHolder> {

    public RankListAdapter(List<RankBean.DailyActivityInfoListBean> data, int layoutId) {
        super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBean.DailyActivityInfoListBean bean) {
        ImageView hImage = (ImageView) helper.getView(R.id.home_image);

        GlideUtil.GlideCircularImg(bean.getHeadImg(),hImage);
        // The int sum runs before the string append, so adapter position 0 shows "4", position 1
        // shows "5", and so on.
        helper.setText(R.id.tv_rank, helper.getAdapterPosition()+4+"");
        helper.setText(R.id.tv_usernum, "邀请:"+bean.getUserNum() );
        helper.setText(R.id.tv_bonus, "奖励:"+bean.getBonus());
        helper.setText(R.id.tv_name, bean.getUserName());
        helper.setText(R.id.tv_code, "(ID:"+bean.getInvitationCode()+")");
        helper.addOnClickListener(R.id.home_image);


    }

}
