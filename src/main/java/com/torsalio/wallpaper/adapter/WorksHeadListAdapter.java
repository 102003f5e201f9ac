/*
 * Binds an author's head-image works to rows. Each row loads its image from a fixed base path plus
 * the item's file name. It shows the work name joined to the author id with "-", then the like
 * count and install count.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.WorksHeadBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class WorksHeadListAdapter extends BaseQuickAdapter<WorksHeadBean.HeadImageStoreListBean, BaseViewHolder> {

    public WorksHeadListAdapter(List<WorksHeadBean.HeadImageStoreListBean> data, int layoutId) {
        super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorksHeadBean.HeadImageStoreListBean bean) {
        ImageView hImage = (ImageView) helper.getView(R.id.home_image);

        // The bean's hUrl holds only the file part here. The full address comes from prefixing the
        // head-image base path, not from using hUrl directly.
        String url = "http://images.example/image/HEAD_IMAGE/"+bean.getHUrl();

        GlideUtil.GlideUrlChatImg(url,hImage);
        helper.setText(R.id.tv_name, bean.getHName() +"-"+bean.getAuthorId());

        // The counts are appended to "" so setText gets text rather than an int that would be read
        // as a resource id.
        helper.setText(R.id.tv_num1,bean.getUserLike() + "" );
        helper.setText(R.id.tv_num2,bean.getInstallTimes() + "" );

    }

}
