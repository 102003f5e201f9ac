package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.OringinalRankBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

/**
 * Binds one wallpaper entry per row: image, name, like count and install count.
 */
public class OriginalListAdapter extends BaseQuickAdapter<OringinalRankBean.WallPaperListBean, BaseViewHolder> {

    public OriginalListAdapter(List<OringinalRankBean.WallPaperListBean> listBeans, int layout) {
        super(layout, listBeans);

    }

    @Override
    protected void convert(BaseViewHolder helper, OringinalRankBean.WallPaperListBean item) {
        ImageView imageView = helper.getView(R.id.home_image);
        // WUrl is appended to a fixed base path, so it must be a relative path.
        GlideUtil.GlideUrlChatImg("http://images.example/image/WALLPAPER/"+item.getWUrl(), imageView);
        helper.setText(R.id.tv_name,item.getWName());
        // Appending "" passes text; an int would be read as a resource id.
        helper.setText(R.id.tv_num1,item.getUserLike()+"");
        helper.setText(R.id.tv_num2,item.getInstallTimes()+"");


    }

}
