/*
 * Binds stone reward log entries to rows. Bonus status picks the status icon: 0 is success, 1 is
 * review, and any other value is failure. Reward type, and for types 5 and 10 also bonus type,
 * picks the label text. The amount's sign picks its colour. The status icon is a child-click
 * target.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.GoldListBean;
import com.torsalio.wallpaper.utils.DateUtil;

import java.util.List;

public class StoneRecordAdapter extends BaseQuickAdapter<GoldListBean.NleeBonusLogListBean, BaseViewHolder> {

    public StoneRecordAdapter(List<GoldListBean.NleeBonusLogListBean> data, int layoutId) {
        super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldListBean.NleeBonusLogListBean bean) {

        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        TextView tvNum = (TextView) helper.getView(R.id.tv_num);
        ImageView ivStatus = (ImageView) helper.getView(R.id.iv_status);

        // Starts as null and stays null when no branch below matches: a reward type outside 0, 1,
        // 5 and 10, or type 5 or 10 with a bonus type other than 2 or 3.
        String name = null;

        if (bean.getBonusStatus() == 0){
            ivStatus.setImageResource(R.mipmap.icon_stone_success);
        }else if (bean.getBonusStatus() == 1){
            ivStatus.setImageResource(R.mipmap.icon_stone_review);
        }else {
            ivStatus.setImageResource(R.mipmap.icon_stone_fail);
        }

        if (bean.getRewardType() == 0){
            name = "下载壁纸";
        }else if (bean.getRewardType() == 1){
            name = "好友贡献";
        }else if (bean.getRewardType() == 5 || bean.getRewardType() == 10){

            if (bean.getBonusType() == 2){
                name = "兑换石头";
            }else if (bean.getBonusType() == 3){
                name = "石头转出";
            }

        }


        tvName.setText(name);

        // A positive amount is drawn black; zero or negative, such as an outgoing transfer of -50,
        // is drawn orange.
        if (bean.getBonusNum() > 0){
            tvNum.setTextColor(mContext.getResources().getColor(R.color.black));
        }else {
            tvNum.setTextColor(mContext.getResources().getColor(R.color.common_oranger));
        }


        // The creation time is formatted through DateUtil.EtoTime before it is shown.
        helper.setText(R.id.tv_time,DateUtil.EtoTime(bean.getCreateTime()));
        helper.setText(R.id.tv_num,bean.getBonusNum()+"" );

        helper.addOnClickListener(R.id.iv_status);

    }

}
