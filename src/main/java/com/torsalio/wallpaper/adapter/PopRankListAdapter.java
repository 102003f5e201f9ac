package com.torsalio.wallpaper.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.BlendRankFixBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

/**
 * Endless carousel adapter. It reports Integer.MAX_VALUE items (0 while data is empty) and wraps
 * every position back onto data.
 */
public class PopRankListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    List<BlendRankFixBean.BlendRankBean> data;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        /**
         * Receives the bound item's id, image URL, create time and author id, in that order.
         */
        void onItemClick(View view, String ID, String foundInfoImgUrl, String createTime, String desribe);

    }

    public PopRankListAdapter(List<BlendRankFixBean.BlendRankBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        // The modulo maps the huge adapter position into the list: position 7 with 3 items binds
        // item 1. An empty list makes the modulo throw.
        final BlendRankFixBean.BlendRankBean bean = data.get(position % data.size());

        ImageView homeImage = (ImageView) holder.getView(R.id.head_image);
        GlideUtil.GlideUrlChatImg(bean.getImageUrl(),homeImage);
        holder.setText(R.id.tv_name, bean.getImageName());

        // 条目点击回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, bean.getId(), bean.getImageUrl(), bean.getCreateTime(), bean.getAuthorId());
            }
        });


    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // A near-unbounded count lets the list scroll on without reaching an end, or zero when data
        // is empty. Real items are reached through the modulo in onBindViewHolder.
        return data.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
