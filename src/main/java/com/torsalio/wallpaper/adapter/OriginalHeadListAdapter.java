/*
 * Shows a stored avatar entry: its image, loaded from a fixed head-image base path plus the
 * entry's hUrl, along with the author name and the like and install counts as text.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.OringinalHeadBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class OriginalHeadListAdapter extends BaseQuickAdapter<OringinalHeadBean.HeadImageStoreBean, BaseViewHolder> {

    public OriginalHeadListAdapter(List<OringinalHeadBean.HeadImageStoreBean> list, int layoutResId) {
        super(layoutResId, list);

    }

    @Override
    protected void convert(BaseViewHolder holder, OringinalHeadBean.HeadImageStoreBean dataDTO) {
        ImageView home_image = holder.getView(R.id.home_image);
        // hUrl is appended unchanged to the base path, so it must be a file name relative to that
        // folder.
        String url = "http://images.example/image/HEAD_IMAGE/"+dataDTO.getHUrl();
        GlideUtil.GlideUrlChatImg(url, home_image);
        holder.setText(R.id.tv_name, dataDTO.getAuthorName());
        // Both counts become text by appending an empty string.
        holder.setText(R.id.tv_num1, dataDTO.getUserLike()+"");
        holder.setText(R.id.tv_num2, dataDTO.getInstallTimes()+"");
    }

}
