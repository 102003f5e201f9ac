package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.RankBean;

import java.util.List;

public class RankImageAdapter extends BaseQuickAdapter<RankBean.DailyActivityInfoListBean, BaseViewHolder> {

    /**
     * Base rank offset. The row at data position p shows rank + 1 + p, so the first row shows 4
     * and each later row shows one more.
     */
    int rank=3;

    public RankImageAdapter(List<RankBean.DailyActivityInfoListBean> data, int layoutId) {
        super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBean.DailyActivityInfoListBean bean) {

        ImageView hImage = (ImageView) helper.getView(R.id.home_image);

        int shownRank = rank + 1 + helper.getAdapterPosition();
        helper.setText(R.id.tv_rank, shownRank+"");
        helper.setText(R.id.tv_usernum, "邀请:"+bean.getUserNum() );
        helper.setText(R.id.tv_bonus, "奖励:"+bean.getBonus());
        helper.setText(R.id.tv_name, bean.getUserName());

    }

}
