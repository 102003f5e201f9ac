/*
 * Binds gold reward log entries into rows with a status icon, a reward-type label, a time and a
 * signed amount that is coloured by its sign.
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

public class GoldRecordAdapter extends BaseQuickAdapter<GoldListBean.NleeBonusLogListBean, BaseViewHolder> {

    public GoldRecordAdapter(List<GoldListBean.NleeBonusLogListBean> dataList, int layoutId) {
        super(layoutId, dataList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoldListBean.NleeBonusLogListBean item) {
        TextView  tvname = helper.getView(R.id.tv_name);
        TextView  tvNum = helper.getView(R.id.tv_num);
        ImageView   iv_status=helper.getView(R.id.iv_status);
        // Status 0 shows the success icon and 1 shows the review icon; any other value, including
        // negative ones, falls through to the fail icon.
        if(item.getBonusStatus()==0){
            iv_status.setImageResource(R.mipmap.icon_stone_success);
        }else if(item.getBonusStatus()==1){
            iv_status.setImageResource(R.mipmap.icon_stone_review);
        }else {
            iv_status.setImageResource(R.mipmap.icon_stone_fail);
        }
        String type="";
        // Only reward types 0, 1, 5 and 19 have labels; any other type, such as 3, leaves the name
        // empty.
        if(item.getRewardType()==0){
            type="下载壁纸";
        }else if(item.getRewardType()==1){
            type="好友贡献";
        }else if(item.getRewardType()==5){
            type="兑换石头";
        }else if(item.getRewardType()==19){
            type="原创奖励";
        }
        tvname.setText(type);
        // Only positive amounts are black, so 0 and negatives like -20 are orange. The amount is
        // shown as its plain number, so -20 displays "-20".
        if(item.getBonusNum()>0){
            tvNum.setTextColor(mContext.getResources().getColor(R.color.black));
        }else {
            tvNum.setTextColor(mContext.getResources().getColor(R.color.common_oranger));
        }
        helper.setText(R.id.tv_time,DateUtil.EtoTime(item.getCreateTime()));
        helper.setText(R.id.tv_num,item.getBonusNum()+"");

    }
}
