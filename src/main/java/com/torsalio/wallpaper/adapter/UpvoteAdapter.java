/*
 * Binds upvote notifications to rows showing the upvoter's circular avatar, their name with
 * invitation code in parentheses, and the time followed by the "赞了我" text. The avatar and the
 * tv_atten view are both child-click targets for the hosting screen.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.UpvoteBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class UpvoteAdapter extends BaseQuickAdapter<UpvoteBean.CommunityUpvoteBean, BaseViewHolder> {

    public UpvoteAdapter(List<UpvoteBean.CommunityUpvoteBean> data, int layoutId) {
        super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpvoteBean.CommunityUpvoteBean bean) {

        ImageView hImage = (ImageView) helper.getView(R.id.head_image);

        GlideUtil.GlideCircularImg(bean.getOnlyImg(),hImage);

        // Name and code are joined in one string, giving "name(code)".
        helper.setText(R.id.tv_name, bean.getOnlyName()+"("+bean.getInvitationCode()+")");

        helper.setText(R.id.tv_time, bean.getCreateTime()+"赞了我");

        helper.addOnClickListener(R.id.head_image);
        helper.addOnClickListener(R.id.tv_atten);
    }

}
