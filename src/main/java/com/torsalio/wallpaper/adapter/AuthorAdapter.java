/*
 * Binds author search results into rows showing a circular avatar, the user name, the invitation
 * code as the description, and a follow button whose selected state and label follow
 * attentionType. head_image and tv_atten are registered as child-click targets, so the hosting
 * screen handles taps on the avatar and the follow button.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.SearchAuthorBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class AuthorAdapter extends BaseQuickAdapter<SearchAuthorBean.SearchResultBean, BaseViewHolder> {

    public AuthorAdapter(List<SearchAuthorBean.SearchResultBean> data, int layout) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SearchAuthorBean.SearchResultBean bean) {
        TextView tvAtten = (TextView) viewHolder.getView(R.id.tv_atten);
        ImageView chatImage = (ImageView) viewHolder.getView(R.id.head_image);
        GlideUtil.GlideCircularImg(bean.getHeadImg(), chatImage);
        viewHolder.setText(R.id.tv_name, bean.getUserName());
        viewHolder.setText(R.id.tv_desc, bean.getInvitationCode());
        // Only attentionType 0 shows the unfollowed "+关注" state; any other value, including
        // unexpected ones, shows the selected "已关注" state.
        if (bean.getAttentionType() == 0) {
            tvAtten.setSelected(false);
            tvAtten.setText("+关注");
        } else {
            tvAtten.setSelected(true);
            tvAtten.setText("已关注");
        }
        viewHolder.addOnClickListener(R.id.head_image);
        viewHolder.addOnClickListener(R.id.tv_atten);
    }

}
