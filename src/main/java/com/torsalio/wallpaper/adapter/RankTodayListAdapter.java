/*
 * Binds today's ranking entries to rows whose progress section depends on the species count. Below
 * 1000 the row shows a progress bar capped at 1000 and the raw count. At 1000 or more it hides the
 * bar, shows the completion label and prints the count in thousands. The user name is registered
 * as a child-click target.
 */
package com.torsalio.wallpaper.adapter;

import android.view.View;
import android.widget.TextView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.RankTodayBean;
import com.torsalio.wallpaper.view.MyProgressBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class RankTodayListAdapter extends BaseQuickAdapter<RankTodayBean.DailyActivityInfoListBean, BaseViewHolder> {

    public RankTodayListAdapter(List<RankTodayBean.DailyActivityInfoListBean> data, int layoutId) {
        super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankTodayBean.DailyActivityInfoListBean bean) {

        TextView tvComplete = (TextView) helper.getView(R.id.tv_complete);
        MyProgressBar progresss = (MyProgressBar) helper.getView(R.id.pb_level);

        // Both branches set both views' visibility, so a recycled row never keeps the state from
        // its last binding.
        if (bean.getSpecies()>=1000){
            progresss.setVisibility(View.GONE);
            tvComplete.setVisibility(View.VISIBLE);
        }else {
            progresss.setVisibility(View.VISIBLE);
            tvComplete.setVisibility(View.GONE);

            progresss.setMax(1000);
            progresss.setProgress(bean.getSpecies());
        }

        if (bean.getSpecies()>=1000){
            // BigDecimal 实现浮点数运算
            BigDecimal divide = new BigDecimal(Double.toString(bean.getSpecies())).divide(new BigDecimal(1000),2, RoundingMode.HALF_UP);
            helper.setText(R.id.tv_num, divide + "K");

        }else {
            helper.setText(R.id.tv_num, bean.getSpecies()+"");
        }


        helper.setText(R.id.tv_name, bean.getUserName());
        helper.setText(R.id.tv_code, "(ID:"+bean.getInvitationCode()+")");
        helper.addOnClickListener(R.id.tv_name);

    }

}
