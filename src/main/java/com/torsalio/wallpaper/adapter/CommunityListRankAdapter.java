/*
 * Binds each ranked community post to a row showing a circular avatar, the author name with the
 * invitation code, optional text, a medal icon for the first three adapter positions, and a
 * horizontal strip of up to three post images. The image strip is a nested RecyclerView whose
 * adapter is rebuilt on every convert call, so a recycled row shows only the images of the item
 * now bound to it. Tapping one of those images opens the community detail screen with that post's
 * id. Taps on the avatar and on the strip itself go to the outer adapter's child-click listener.
 */
package com.torsalio.wallpaper.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.detail.CommunityDetailActivity;
import com.torsalio.wallpaper.bean.SearchShowRankBean;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

//动态的
public class CommunityListRankAdapter extends BaseQuickAdapter<SearchShowRankBean.ImageStoreDayRankBean, BaseViewHolder> {
    /**
     * Holds the nested image adapter made by the latest convert call; each bind replaces it, so it
     * refers only to the most recently bound row.
     */
    CommonAdapter<SearchShowRankBean.ImageStoreDayRankBean.CommunityBean.ImgListBean> commonAdapter;
    /**
     * Activity passed in at construction; it builds the nested adapter and launches the detail
     * screen.
     */
    private Context context;

    public CommunityListRankAdapter(Activity context, List<SearchShowRankBean.ImageStoreDayRankBean> data, int layoutResId) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchShowRankBean.ImageStoreDayRankBean item) {
        ImageView headImage = helper.getView(R.id.home_image);
        GlideUtil.GlideCircularImg(item.getHeadImg(), headImage);
        TextView content = helper.getView(R.id.tv_content);
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivRank = helper.getView(R.id.iv_rank);

        RecyclerView imageRecyclerView = helper.getView(R.id.image_recyclerview);
        // A new horizontal layout manager is set on each bind because the row view, and its nested
        // list, may be reused from another item.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        imageRecyclerView.setLayoutManager(layoutManager);
        imageRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Hides the text view when the post text is null or empty, so a reused row keeps neither
        // the previous item's text nor blank space.
        if (TextUtils.isEmpty(item.getCommunity().getContent())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(item.getCommunity().getContent());
        }
        // An author name X with invitation code 7 shows as "X(7)".
        tvName.setText(item.getAuthorName()+"("+item.getInvitationCode()+")");
        // Positions 0, 1 and 2 get distinct medal images, and every other position hides the icon;
        // it has to be hidden here because the view may be recycled from a top-three row.
        if (helper.getAdapterPosition() == 0) {
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageResource(R.mipmap.icon_rank_one);
        } else if (helper.getAdapterPosition() == 1) {
            ivRank.setImageResource(R.mipmap.icon_rank_2);
            ivRank.setVisibility(View.VISIBLE);
        } else if (helper.getAdapterPosition() == 2) {
            ivRank.setImageResource(R.mipmap.icon_rank_3);
            ivRank.setVisibility(View.VISIBLE);
        } else {
            ivRank.setVisibility(View.GONE);
        }
        // With 5 images the strip is built over subList(0, 3); with 2 images over subList(0, 2);
        // an empty list gives an empty strip.
        if (item.getCommunity().getImgList() != null) {
            // 最多显示前三张图片
            List<SearchShowRankBean.ImageStoreDayRankBean.CommunityBean.ImgListBean> subList = item.getCommunity().getImgList().subList(0, Math.min(3, item.getCommunity().getImgList().size()));
            // Each shown image inflates item_com_rank_image_list and loads its URL into that
            // layout's head_image view.
            commonAdapter = new CommonAdapter<SearchShowRankBean.ImageStoreDayRankBean.CommunityBean.ImgListBean>(context, R.layout.item_com_rank_image_list, subList) {
                @Override
                protected void convert(ViewHolder holder, SearchShowRankBean.ImageStoreDayRankBean.CommunityBean.ImgListBean bean, int i) {
                    ImageView headImage = holder.getView(R.id.head_image);
                    GlideUtil.GlideUrlChatImg(bean.getImageUrl(), headImage);
                }

            };
            imageRecyclerView.setAdapter(commonAdapter);
            // The click position indexes the same subList the nested adapter shows, so position n
            // maps to the n-th displayed image, and its community id is passed under the key "id".
            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", subList.get(position).getCommunityId());
                    IntentUtil.overlay(context, CommunityDetailActivity.class, bundle);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long presses unconsumed.
                    return false;
                }
            });
        } else {
            // Clearing the adapter when there is no image list stops a recycled row from showing
            // the images of an earlier post.
            imageRecyclerView.setAdapter(null);
        }
        // Registering these ids lets the outer adapter's child-click listener receive taps on the
        // avatar and on the image strip.
        helper.addOnClickListener(R.id.home_image);
        helper.addOnClickListener(R.id.image_recyclerview);
    }
}
