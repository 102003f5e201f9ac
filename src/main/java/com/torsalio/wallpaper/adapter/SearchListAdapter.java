/*
 * Binds head-image search results to grid rows showing the image, author name and like count. The
 * like icon's selected state reflects whether the current user has liked the item.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.SearchBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<SearchBean.HeadImageStoreListBean, BaseViewHolder> {

    public SearchListAdapter(List<SearchBean.HeadImageStoreListBean> data, int layoutId) {
        super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.HeadImageStoreListBean bean) {
        ImageView hImage = (ImageView) helper.getView(R.id.home_image);
        ImageView ivZan = (ImageView) helper.getView(R.id.iv_zan);
        GlideUtil.GlideUrlChatImg(bean.getHUrl(),hImage);
        helper.setText(R.id.tv_name, bean.getAuthorName() );

        helper.setText(R.id.tv_num, bean.getUserLike() +"");

        // A likeType of 0 clears the selection and any other value sets it. Both branches assign a
        // state, so a recycled row always drops the previous item's icon state.
        if (bean.getLikeType() == 0){
            ivZan.setSelected(false);
        }else {
            ivZan.setSelected(true);
        }


    }

}
