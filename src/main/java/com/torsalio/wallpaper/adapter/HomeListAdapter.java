/*
 * Binds wallpaper records into home grid cells with an image, a name, a like count and a like
 * marker.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.HomeListBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class HomeListAdapter extends BaseQuickAdapter<HomeListBean.WallpaperStoreListBean, BaseViewHolder> {

    public HomeListAdapter(List<HomeListBean.WallpaperStoreListBean> dataList, int layoutId) {
        super(layoutId, dataList);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeListBean.WallpaperStoreListBean item) {

        ImageView ivHead = helper.getView(R.id.home_image);
        ImageView iv_zan = helper.getView(R.id.iv_zan);
        ImageView iv_head = helper.getView(R.id.iv_head);
        // The image address is the fixed wallpaper base path followed by the record's relative
        // wUrl.
        GlideUtil.GlideUrlChatImg("http://images.example/image/WALLPAPER/" + item.getWUrl(), ivHead);
        helper.setText(R.id.tv_name, item.getwName());
        helper.setText(R.id.tv_num, item.getUserLike() + "");

        // Only likeType 0 leaves the like icon unselected; any other value marks it liked.
        if (item.getLikeType() == 0) {
            iv_zan.setSelected(false);
        } else {
            iv_zan.setSelected(true);
        }

    }
}
