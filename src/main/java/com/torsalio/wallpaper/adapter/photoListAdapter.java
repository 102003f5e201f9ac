/*
 * Binds the user's stored images to grid cells. Each cell only loads the item's image URL into
 * home_image through GlideUtil; it sets no text and no click targets.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.MePhotoBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class photoListAdapter extends BaseQuickAdapter<MePhotoBean.ImageStoreListBean, BaseViewHolder> {

    public photoListAdapter(List<MePhotoBean.ImageStoreListBean> data, int layoutId) {
        super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MePhotoBean.ImageStoreListBean bean) {
        ImageView hImage = (ImageView) helper.getView(R.id.home_image);

        GlideUtil.GlideUrlChatImg(bean.getImageUrl(),hImage);

    }

}
