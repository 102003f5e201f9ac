/*
 * Binds author label rank entries into rows with the author name and head image; no click targets
 * are registered, so rows react only through the adapter's own item clicks.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.AuthorLabelBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class AuthorLabelTagListAdapter extends BaseQuickAdapter<AuthorLabelBean.AuthorLabelRankBean, BaseViewHolder> {

    public AuthorLabelTagListAdapter(List<AuthorLabelBean.AuthorLabelRankBean> data, int layout) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AuthorLabelBean.AuthorLabelRankBean bean) {
        viewHolder.setText(R.id.tv_name,bean.getAuthorName());
        ImageView chatImage = (ImageView) viewHolder.getView(R.id.home_image);
        // Loads with GlideUrlChatImg rather than the circular variant that AuthorAdapter and
        // AuthorListAdapter use for avatars.
        GlideUtil.GlideUrlChatImg(bean.getHeadImg(), chatImage);
    }
}
