package com.torsalio.wallpaper.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.AuthorLabelBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

/**
 * Endless author strip: the count is Integer.MAX_VALUE (0 while data is empty) and positions wrap
 * around the data list.
 */
public class HotAuthorListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    List<AuthorLabelBean.AuthorLabelRankBean> data;

    //条目点击回调
    public interface OnItemClickLitener {
        void onItemClick(View view, String id);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public HotAuthorListAdapter(List<AuthorLabelBean.AuthorLabelRankBean> data) {
        this.data = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_author_list, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Wraps the position, e.g. with 5 authors position 7 shows author 2. data must not be
        // empty, or the modulo divides by zero.
        final AuthorLabelBean.AuthorLabelRankBean bean = data.get(position % data.size());
        ImageView iv_head = holder.getView(R.id.head_image);
        GlideUtil.GlideUrlChatImg(bean.getHeadImg(), iv_head);
        holder.setText(R.id.tv_name, bean.getAuthorName());
        holder.setText(R.id.tv_code, "ID:" + bean.getInvitationCode());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the author id, not the position. setOnItemClickLitener must be called
                // before any row is clicked.
                mOnItemClickLitener.onItemClick(v, bean.getAuthorId());
            }
        });

    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // Reports an effectively endless count so the strip keeps scrolling, or zero when data is
        // empty. onBindViewHolder maps each position back into data.
        return data.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

}
