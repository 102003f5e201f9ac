package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.RankBean;

import java.util.List;

public class RankImageAdapter extends BaseQuickAdapter<RankBean.DailyActivityInfoListBean, BaseViewHolder> {

    /**
     * Running counter kept across binds. It starts at 3 and is incremented before display, so the
     * first bound row shows 4 and each later bind shows one more.
     */
    int rank=3;

    public RankImageAdapter(List<RankBean.DailyActivityInfoListBean> data, int layoutId) {
        super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBean.DailyActivityInfoListBean bean) {

        ImageView hImage = (ImageView) helper.getView(R.id.home_image);

        rank++;
        helper.setText(R.id.tv_rank, rank+"");
        helper.setText(R.id.tv_usernum, "邀请:"+bean.getUserNum() );
        helper.setText(R.id.tv_bonus, "奖励:"+bean.getBonus());
        helper.setText(R.id.tv_name, bean.getUserName());

    }

}
