/*
 * Binds wallpaper records into category cells that show the image, a plate-and-author title and a
 * like count.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.HomeListBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class HomeTypeAdapter extends BaseQuickAdapter<HomeListBean.WallpaperStoreListBean, BaseViewHolder> {


    public HomeTypeAdapter(List<HomeListBean.WallpaperStoreListBean> dataList, int layoutId) {
        super(layoutId, dataList);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeListBean.WallpaperStoreListBean item) {

        ImageView ivHead = helper.getView(R.id.home_image);
        // The image is loaded from the fixed base path joined with the record's wUrl.
        GlideUtil.GlideUrlChatImg("http://images.example/image/WALLPAPER/"+item.getWUrl(), ivHead);
        // The title joins the plate and author with a dash, so plate "Sky" and author "Ann" show
        // "Sky-Ann".
        helper.setText(R.id.tv_name, item.getWPlate()+"-"+item.getAuthorName());
        helper.setText(R.id.tv_num, item.getUserLike()+"");

    }
}
