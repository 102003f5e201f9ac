/*
 * Binds invite task entries to rows with a circular avatar, an ID line and a state area driven by
 * drawStatus. Status 0 shows either the claim icon, once the invite count reaches the qualifying
 * count, or an "added/qualifying" progress text. Status 3 shows the error block and status 1 the
 * finished label. Three views are child-click targets the hosting screen can listen for: the claim
 * icon, the error block and the avatar.
 */
package com.torsalio.wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.InviteTaskBean;
import com.torsalio.wallpaper.utils.AppUtils;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<InviteTaskBean.ThreeNStoneTaskInfoListDTO, BaseViewHolder> {

    public TaskListAdapter(List<InviteTaskBean.ThreeNStoneTaskInfoListDTO> data, int layoutId) {
        super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteTaskBean.ThreeNStoneTaskInfoListDTO bean) {
        ImageView hImage = (ImageView) helper.getView(R.id.head_image);
        TextView tvFinish = (TextView) helper.getView(R.id.tv_finish);
        ImageView ivGet = (ImageView) helper.getView(R.id.iv_get);
        TextView tvProcess = (TextView) helper.getView(R.id.tv_process);
        LinearLayout llError = (LinearLayout) helper.getView(R.id.ll_error);

        GlideUtil.GlideCircularImg(bean.getHeadImg(),hImage);

        // Each handled status sets all four views, so only one is visible. A status other than 0,
        // 1 or 3 changes none of them, and the recycled row keeps its previous layout.
        if (bean.getDrawStatus() == 0){
            // Reaching the threshold exactly counts as done: addNum 5 with qualifyNum 5 shows the
            // claim icon, while 3 with 5 shows "3/5".
            if (bean.getAddNum() >= bean.getQualifyNum()){
                ivGet.setVisibility(View.VISIBLE);
                tvProcess.setVisibility(View.GONE);
                llError.setVisibility(View.GONE);
                tvFinish.setVisibility(View.GONE);
            }else {
                ivGet.setVisibility(View.GONE);
                llError.setVisibility(View.GONE);
                tvFinish.setVisibility(View.GONE);

                tvProcess.setVisibility(View.VISIBLE);
                tvProcess.setText(bean.getAddNum()+"/"+bean.getQualifyNum());
            }

        }else if (bean.getDrawStatus() == 3){
            llError.setVisibility(View.VISIBLE);
            ivGet.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
            tvProcess.setVisibility(View.GONE);
        }else if (bean.getDrawStatus() == 1){
            tvFinish.setVisibility(View.VISIBLE);
            llError.setVisibility(View.GONE);
            ivGet.setVisibility(View.GONE);
            tvProcess.setVisibility(View.GONE);
        }


        // The total is formatted by AppUtils.transNumK before a fixed target text is appended.
        helper.setText(R.id.tv_lownum, AppUtils.transNumK(bean.getAllSpecies())+"/178.00K");
        helper.setText(R.id.tv_name, "ID:"+bean.getInvitationCode());

        helper.addOnClickListener(R.id.iv_get);
        helper.addOnClickListener(R.id.ll_error);
        helper.addOnClickListener(R.id.head_image);

    }

}
