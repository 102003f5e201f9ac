/*
 * Binds the editable media grid of a post: the placeholder entry whose URL is "假数据" shows the
 * add-photo icon, and other entries show their media with a remove button. Real entries also show
 * a video badge for media type 2, and a blur plus check mark when getInde is nonzero. Taps on the
 * image and on the remove button go to the outer adapter's child-click listener.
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

//动态带全部图片
public class DyImageListAdapter extends BaseQuickAdapter<ImageInfoBean, BaseViewHolder> {

    private List<ImageInfoBean> data;

    public DyImageListAdapter(List<ImageInfoBean> data, int layoutResId) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageInfoBean item) {
        int position = helper.getAdapterPosition();
        ImageView headImage = helper.getView(R.id.head_image);
        ImageView reduceImage = helper.getView(R.id.reduce_img);
        ImageView ivVideo = helper.getView(R.id.iv_video);
        ImageView imageCheck = helper.getView(R.id.image_check);

        // "假数据" 是添加图片按钮的占位项
        if ("假数据".equals(item.getImageUrl())) {
            // The placeholder is not real media, so its remove button and check mark are hidden.
            GlideUtil.GlideLocalImg(R.mipmap.icon_add_photo, headImage);
            reduceImage.setVisibility(View.GONE);
            imageCheck.setVisibility(View.GONE);
        } else {
            GlideUtil.GlideUrlChatImg(item.getImageUrl(), headImage);
            reduceImage.setVisibility(View.VISIBLE);
        }
        // The badge visibility is set for every entry, placeholder included, so a recycled view
        // never keeps a stale badge.
        switch (MediaTypeDetector.getMediaType(item.getImageUrl())) {
            case 2://视频
                ivVideo.setVisibility(View.VISIBLE);
                break;
            default:
                ivVideo.setVisibility(View.INVISIBLE);
                break;
        }
        // For real media this second check settles the final picture: getInde 0 loads the normal
        // image and hides the check, and any other value loads a blurred copy and shows the check.
        if (!"假数据".equals(item.getImageUrl())) {
            if (item.getInde() == 0){
                GlideUtil.GlideUrlChatImg(item.getImageUrl(), headImage);
                imageCheck.setVisibility(View.GONE);
            }else {
                imageCheck.setVisibility(View.VISIBLE);
                GlideUtil.GlideLocalImgBlur(item.getImageUrl(), headImage);
            }
        }

        helper.addOnClickListener(R.id.head_image);
        // Remove-button taps reach the outer adapter's child-click listener.
        helper.addOnClickListener(R.id.reduce_img);
    }
}
