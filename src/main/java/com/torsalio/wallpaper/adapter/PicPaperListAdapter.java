/*
 * Builds one section per image circle, with the circle's name as a heading over a nested
 * three-column grid. Each cell shows an image and its name through a fresh CommonAdapter. Tapping
 * any cell opens PicturePaperListActivity with the circle's name under the "wPlate" key; the cell
 * position is not passed. A null image list hides the grid, while an empty one shows it with no
 * cells.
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
import com.torsalio.wallpaper.activity.home.PicturePaperListActivity;
import com.torsalio.wallpaper.bean.PicPaperBean;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PicPaperListAdapter extends BaseQuickAdapter<PicPaperBean.ImageCircleDTO, BaseViewHolder> {

    /**
     * Used to build each nested grid's layout manager and adapter, and to start the list activity.
     */
    private final Context context;

    public PicPaperListAdapter(Context context, List<PicPaperBean.ImageCircleDTO> data, int layoutResId) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Overwritten on every bind, so it holds only the grid adapter of the last row bound.
     */
    CommonAdapter<PicPaperBean.ImageCircleDTO.ImgDTO> commonAdapter;

    @Override
    protected void convert(BaseViewHolder holder, PicPaperBean.ImageCircleDTO item) {
        ImageView home_image = holder.getView(R.id.home_image);

        holder.setText(R.id.tv_name, item.getName());

        RecyclerView image_recyclerview = holder.getView(R.id.image_recyclerview);
        // The layout manager and animator are replaced on each bind, so a reused row gets a fresh
        // three-column grid.
        image_recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        image_recyclerview.setItemAnimator(new DefaultItemAnimator());
        if(item.getImg()!=null){
            image_recyclerview.setVisibility(View.VISIBLE);

            commonAdapter = new CommonAdapter<PicPaperBean.ImageCircleDTO.ImgDTO>(context, R.layout.item_pic_paper_list, item.getImg()) {
                @Override
                protected void convert(ViewHolder holder, PicPaperBean.ImageCircleDTO.ImgDTO recommendSquareDTO, int position) {
                    ImageView head_image = holder.getView(R.id.head_image);
                    GlideUtil.GlideUrlChatImg(recommendSquareDTO.getImageUrl(), head_image);
                    // The cell caption comes from the image's imageName, while the section heading
                    // uses the circle's name.
                    holder.setText(R.id.tv_name, recommendSquareDTO.getImageName());
                }
            };

            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Bundle bundle = new Bundle();
                    // item is the circle captured when the row was bound, so each grid sends its
                    // own circle's name.
                    bundle.putString("wPlate", item.getName());
                    IntentUtil.overlay(context, PicturePaperListActivity.class, bundle);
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
