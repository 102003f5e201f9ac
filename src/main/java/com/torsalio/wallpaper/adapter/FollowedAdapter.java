/*
 * Binds followed-user records into list rows with the same layout as the follower list: a circular
 * avatar, name(code), an introduction and a follow button that reflects the attention status. Taps
 * on the avatar and the follow button go to the adapter's child-click listener.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.FollowedBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class FollowedAdapter extends BaseQuickAdapter<FollowedBean.AttentionListBean, BaseViewHolder> {

    public FollowedAdapter(List<FollowedBean.AttentionListBean> dataList, int layoutId) {
        super(layoutId, dataList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FollowedBean.AttentionListBean item) {
        final TextView tvAtten = helper.getView(R.id.tv_atten);
        ImageView ivHead = helper.getView(R.id.head_image);
        GlideUtil.GlideCircularImg(item.getHeadImg(), ivHead);
        helper.setText(R.id.tv_name, item.getUserName()+"("+item.getInvitationCode()+")");
        helper.setText(R.id.tv_desc, item.getIntroduce());
        // Only status 0 counts as not followed; every nonzero status selects the button and shows
        // "已关注".
        if (item.getAttentionStatus() == 0) {
            tvAtten.setSelected(false);
            tvAtten.setText("+关注");
        } else {
            tvAtten.setSelected(true);
            tvAtten.setText("已关注");
        }
        // Registering these ids is what routes their taps to the screen's child-click handler
        // instead of the row click.
        helper.addOnClickListener(R.id.head_image);
        helper.addOnClickListener(R.id.tv_atten);

    }
}
