/*
 * Binds each hot-search keyword row to its keyword text plus a rank marker chosen by adapter
 * position. The first three positions show a medal image and their own background, and hide the
 * numeric label. Later positions show the one-based rank number on a plain background.
 */
package com.torsalio.wallpaper.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.ShopTopBean;

import java.util.List;

//热搜页面
public class CommunityListRankHotAdapter extends BaseQuickAdapter<ShopTopBean.TopSearchListBean, BaseViewHolder> {
    private Context context;
    public CommunityListRankHotAdapter(Activity context, List<ShopTopBean.TopSearchListBean> data, int layoutResId) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTopBean.TopSearchListBean item) {
        LinearLayout root = helper.getView(R.id.root);
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView ivRank = helper.getView(R.id.iv_rank);
        TextView tvRank = helper.getView(R.id.tv_rank);

        tvContent.setText(item.getKeyword());
        // The label is position plus one, so position 4 shows "5"; it is set on every row, even
        // when a top-three branch hides it.
        helper.setText(R.id.tv_rank, ""+(helper.getAdapterPosition()+1));
        // Each branch sets the background, the icon and both visibilities, because a recycled row
        // may still carry the look of a different rank.
        if (helper.getAdapterPosition() == 0) {
            ivRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivRank.setImageResource(R.mipmap.icon_hot_rank_one);
            root.setBackgroundResource(R.drawable.bg_hot_dy_three_one);
        } else if (helper.getAdapterPosition() == 1) {
            root.setBackgroundResource(R.drawable.bg_hot_dy_two);
            ivRank.setImageResource(R.mipmap.icon_hot_rank_two);
            ivRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() == 2) {
            root.setBackgroundResource(R.drawable.bg_hot_dy_three);
            ivRank.setImageResource(R.mipmap.icon_hot_rank_three);
            ivRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else {
            root.setBackgroundResource(R.drawable.bg_hot_dy);
            ivRank.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
        }
    }
}
