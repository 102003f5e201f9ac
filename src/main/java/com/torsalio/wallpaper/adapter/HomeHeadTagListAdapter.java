/*
 * Binds dynamic tag labels into rows, showing the label's plate text and its image.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.HomeDyTagBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class HomeHeadTagListAdapter extends BaseQuickAdapter<HomeDyTagBean.LabelBean, BaseViewHolder> {


    public HomeHeadTagListAdapter(List<HomeDyTagBean.LabelBean> dataList, int layoutId) {
        super(layoutId, dataList);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeDyTagBean.LabelBean item) {

        // The row title comes from the label's plate field, not from a name field.
        helper.setText(R.id.tv_name, item.getImagePlate());
        ImageView ivHead = helper.getView(R.id.home_image);
        GlideUtil.GlideUrlChatImg(item.getImg(), ivHead);
    }
}
