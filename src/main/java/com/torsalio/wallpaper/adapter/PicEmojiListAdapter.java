/*
 * Builds one section per image circle, with the circle's name as a heading and a nested two-column
 * grid of that circle's images beneath it. Each grid is served by a fresh CommonAdapter. Tapping
 * any image opens PictureEmojiListActivity with the circle's name under the "wPlate" key; the
 * tapped position itself is not passed. A circle with a null image list hides its grid.
 */
package com.torsalio.wallpaper.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.home.PictureEmojiListActivity;
import com.torsalio.wallpaper.bean.PicPaperBean;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PicEmojiListAdapter extends BaseQuickAdapter<PicPaperBean.ImageCircleDTO, BaseViewHolder> {

    /**
     * Used to build each nested grid's layout manager and adapter, and to start the list activity.
     */
    private final Context context;

    public PicEmojiListAdapter(Context context, List<PicPaperBean.ImageCircleDTO> data, int layoutResId) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Reassigned on every bind, so it refers only to the grid adapter of the row bound most
     * recently.
     */
    CommonAdapter<PicPaperBean.ImageCircleDTO.ImgDTO> commonAdapter;

    @Override
    protected void convert(BaseViewHolder holder, PicPaperBean.ImageCircleDTO item) {
        ImageView home_image = holder.getView(R.id.home_image);

        holder.setText(R.id.tv_name, item.getName());

        RecyclerView image_recyclerview = holder.getView(R.id.image_recyclerview);
        // A new layout manager and animator are set each time the row is bound, including when it
        // is reused for another circle.
        image_recyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        image_recyclerview.setItemAnimator(new DefaultItemAnimator());

        // A non-null but empty list still shows the grid, with no cells in it.
        if(item.getImg()!=null){
            image_recyclerview.setVisibility(View.VISIBLE);

            commonAdapter = new CommonAdapter<PicPaperBean.ImageCircleDTO.ImgDTO>(context, R.layout.item_pic_emoji_list, item.getImg()) {
                @Override
                protected void convert(ViewHolder holder, PicPaperBean.ImageCircleDTO.ImgDTO recommendSquareDTO, int position) {
                    ImageView head_image = holder.getView(R.id.head_image);
                    GlideUtil.GlideUrlChatImg(recommendSquareDTO.getImageUrl(), head_image);
                }
            };

            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // item is the circle captured at bind time, so each grid's taps carry that
                    // circle's own name.
                    Bundle bundle = new Bundle();
                    bundle.putString("wPlate", item.getName());
                    IntentUtil.overlay(context, PictureEmojiListActivity.class, bundle);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            image_recyclerview.setAdapter(commonAdapter);
        }else{
            image_recyclerview.setVisibility(View.GONE);
        }
    }

}
