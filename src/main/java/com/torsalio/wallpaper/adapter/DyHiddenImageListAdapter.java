/*
 * Binds a media grid in which each entry shows a video badge when the media type is 2, and either
 * the plain image or a blurred copy with a check mark depending on whether its getInde value is 0.
 * Taps on the image go to the outer adapter's child-click listener.
 */
package com.torsalio.wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.ImageInfoBean;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.MediaTypeDetector;

import java.util.List;

//动态带隐藏图片
public class DyHiddenImageListAdapter extends BaseQuickAdapter<ImageInfoBean, BaseViewHolder> {

    private List<ImageInfoBean> data;

    public DyHiddenImageListAdapter(List<ImageInfoBean> data, int layoutResId) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageInfoBean item) {
        int position = helper.getAdapterPosition();
        ImageView headImage = helper.getView(R.id.head_image);
        ImageView ivVideo = helper.getView(R.id.iv_video);
        ImageView imageCheck = helper.getView(R.id.image_check);
        // INVISIBLE hides the badge for non-video media but keeps its space in the layout.
        switch (MediaTypeDetector.getMediaType(item.getImageUrl())) {
            case 2://视频
                ivVideo.setVisibility(View.VISIBLE);
                break;
            default:
                ivVideo.setVisibility(View.INVISIBLE);
                break;
        }
        // A getInde value of 0 shows the normal image with no check mark; any other value shows a
        // blurred load and the check mark.
        if (item.getInde() == 0) {
            imageCheck.setVisibility(View.GONE);
            GlideUtil.GlideUrlChatImg(item.getImageUrl(), headImage);
        } else {
            imageCheck.setVisibility(View.VISIBLE);
            GlideUtil.GlideLocalImgBlur(item.getImageUrl(), headImage);
        }
        helper.addOnClickListener(R.id.head_image);
    }
}
