/*
 * Binds wallpaper entries into rows showing the image from the wallpaper base URL plus wUrl, a
 * title joining the plate and author name with "-", and the like count; there is no like icon or
 * click target.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.HomeListBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class CollectListAdapter extends BaseQuickAdapter<HomeListBean.WallpaperStoreListBean, BaseViewHolder> {
    public CollectListAdapter(List<HomeListBean.WallpaperStoreListBean> data, int layout) {
        super(layout, data);
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, HomeListBean.WallpaperStoreListBean item) {
        ImageView homeImage = (ImageView) viewHolder.getView(R.id.home_image);
        // wUrl holds only the file name; the WALLPAPER base path turns it into a full address.
        GlideUtil.GlideUrlChatImg("http://media.example/image/WALLPAPER/"+item.getWUrl(), homeImage);
        // wPlate "A" with author "abc" shows as "A-abc".
        viewHolder.setText(R.id.tv_name,item.getWPlate()+"-"+item.getAuthorName());
        viewHolder.setText(R.id.tv_num,item.getUserLike()+"");
    }
}
