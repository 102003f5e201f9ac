/*
 * Shows each image circle as a single tile holding its name and a preview taken from the first
 * image in its list. Unlike the paper and emoji section adapters, it sets up no nested grid and no
 * click handling.
 */
package com.torsalio.wallpaper.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.PicPaperBean;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class PicHeadListAdapter extends BaseQuickAdapter<PicPaperBean.ImageCircleDTO, BaseViewHolder> {

    private final Context context;

    public PicHeadListAdapter(Context context, List<PicPaperBean.ImageCircleDTO> data, int layoutResId) {
        super(layoutResId, data);
        this.context = context;
    }

    CommonAdapter<PicPaperBean.ImageCircleDTO.ImgDTO> commonAdapter;

    @Override
    protected void convert(BaseViewHolder holder, PicPaperBean.ImageCircleDTO item) {
        ImageView home_image = holder.getView(R.id.head_image);
        holder.setText(R.id.tv_name, item.getName());
        // A missing or empty image list leaves the preview blank.
        if (item.getImg() != null && !item.getImg().isEmpty()) {
            // Only index 0 is shown, and any later images in the circle are not used here.
            GlideUtil.GlideUrlChatImg(item.getImg().get(0).getImageUrl(), home_image);
        } else {
            // Clearing the drawable stops a reused row from keeping the previous circle's preview.
            home_image.setImageDrawable(null);
        }
    }

}
