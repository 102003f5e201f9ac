/*
 * Binds an author's wallpaper works to rows. Each row loads its image from a fixed wallpaper base
 * path plus the item's file name. It shows the wallpaper name joined to the author name with "-",
 * then the like count and install count.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.WorksPaperBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class WorksPaperListAdapter extends BaseQuickAdapter<WorksPaperBean.WallpaperStoreListBean, BaseViewHolder> {

    public WorksPaperListAdapter(List<WorksPaperBean.WallpaperStoreListBean> data, int layoutId) {
        super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorksPaperBean.WallpaperStoreListBean bean) {
        ImageView hImage = (ImageView) helper.getView(R.id.home_image);

        // The bean's wUrl holds only the file part. Prefixing it with the wallpaper base path
        // gives the address the loader fetches.
        String url = "http://images.example/image/WALLPAPER/"+bean.getWUrl();

        GlideUtil.GlideUrlChatImg(url,hImage);
        helper.setText(R.id.tv_name, bean.getWName() +"-"+bean.getAuthorName());

        // The counts are appended to "" so setText gets text rather than an int that would be read
        // as a resource id.
        helper.setText(R.id.tv_num1,bean.getUserLike() + "" );
        helper.setText(R.id.tv_num2,bean.getInstallTimes() + "" );

    }

}
