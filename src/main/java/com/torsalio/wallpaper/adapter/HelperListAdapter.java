/*
 * Binds helper activity entries into rows that show only the entry's image, loaded from its URL.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.HelperBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class HelperListAdapter extends BaseQuickAdapter<HelperBean.XmActivityBean, BaseViewHolder> {


    public HelperListAdapter(List<HelperBean.XmActivityBean> dataList, int layoutId) {
        super(layoutId, dataList);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final HelperBean.XmActivityBean item) {

        ImageView ivHead = helper.getView(R.id.home_image);
        // No text or click ids are bound, so a row shows nothing but this image.
        GlideUtil.GlideUrlChatImg(item.getImg(), ivHead);
    }
}
