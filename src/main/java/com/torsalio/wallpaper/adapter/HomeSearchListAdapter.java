/*
 * Binds wallpaper search results into cells with the same content as the home grid: an image from
 * the base path plus wUrl, a name, a like count and a like marker.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.bcc.library.adapter.base.util.MultiTypeDelegate;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.HomeListBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class HomeSearchListAdapter extends BaseQuickAdapter<HomeListBean.WallpaperStoreListBean, BaseViewHolder> {

    public HomeSearchListAdapter(List<HomeListBean.WallpaperStoreListBean> dataList, int layoutId) {
        super(layoutId, dataList);
        setMultiTypeDelegate(new MultiTypeDelegate<HomeListBean.WallpaperStoreListBean>() {
            @Override
            protected int getItemType(HomeListBean.WallpaperStoreListBean s) {
                // Every record maps to type 0, so only item_home_list is ever inflated.
                return 0;
            }
        });
        // Types 1 and 2 are registered, but the delegate above never selects them.
        getMultiTypeDelegate().registerItemType(0, R.layout.item_home_list)
                .registerItemType(1, R.layout.item_head_list)
                .registerItemType(2, R.layout.item_head_list);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeListBean.WallpaperStoreListBean item) {

        ImageView ivHead = helper.getView(R.id.home_image);
        ImageView iv_zan = helper.getView(R.id.iv_zan);
        GlideUtil.GlideUrlChatImg("http://images.example/image/WALLPAPER/" + item.getWUrl(), ivHead);
        helper.setText(R.id.tv_name, item.getwName());
        helper.setText(R.id.tv_num, item.getUserLike() + "");

        // likeType 0 means not liked; every other value selects the like icon.
        if (item.getLikeType() == 0) {
            iv_zan.setSelected(false);
        } else {
            iv_zan.setSelected(true);
        }

    }


}
