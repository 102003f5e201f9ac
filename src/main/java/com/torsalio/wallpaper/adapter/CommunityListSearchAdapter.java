/*
 * Binds each community post in search results: avatar, author name, a relative post time followed
 * by the address, optional text, the collection, like and comment counts, and a three-column grid
 * of all its images. The grid's adapter is recreated on every bind. Tapping an image opens the
 * head detail screen with the tapped index and the whole post. Taps on the avatar go to the outer
 * adapter's child-click listener.
 */
package com.torsalio.wallpaper.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.detail.HeadDetailActivity;
import com.torsalio.wallpaper.bean.CommunityBean;
import com.torsalio.wallpaper.utils.DateUtil;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

//动态的
public class CommunityListSearchAdapter extends BaseQuickAdapter<CommunityBean.CommunityListBean, BaseViewHolder> {
    /**
     * Latest nested image adapter; every bind that has images replaces it.
     */
    CommonAdapter<CommunityBean.CommunityListBean.ImgListBean> commonAdapter;
    private Context context;

    public CommunityListSearchAdapter(Activity context, List<CommunityBean.CommunityListBean> data, int layoutResId) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityBean.CommunityListBean item) {
        ImageView headImage = helper.getView(R.id.home_image);
        GlideUtil.GlideCircularImg(item.getHeadImg(), headImage);
        TextView content = helper.getView(R.id.tv_content);
        RecyclerView imageRecyclerView = helper.getView(R.id.image_recyclerview);
        // With three columns, seven images lay out as rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        imageRecyclerView.setLayoutManager(gridLayoutManager);
        imageRecyclerView.setItemAnimator(new DefaultItemAnimator());
        helper.setText(R.id.tv_name, item.getAuthorName());

        // The creation time string becomes a timestamp through DateUtil, and Android's DateUtils
        // phrases it as a span relative to the current time.
        String s = DateUtils.getRelativeTimeSpanString(DateUtil.getTimesTamp(item.getCreateTime())).toString();

        // 相对时间以 "0" 开头时显示为"刚刚"
        if(s.startsWith("0")){
            helper.setText(R.id.tv_time, "刚刚" + " " + item.getAddress());
        } else {
            // Otherwise the span text and the address are joined by one space, so span S and
            // address A give "S A".
            helper.setText(R.id.tv_time, s + " " + item.getAddress());
        }

        // Hides the text view for null or empty content, so a reused row shows no stale text.
        if (TextUtils.isEmpty(item.getContent())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(item.getContent());
        }
        // The collection, like and comment counters are filled as decimal text made by
        // concatenating each number onto an empty string.
        helper.setText(R.id.tv_upvote, "" + item.getCollectionTimes());
        helper.setText(R.id.tv_like, "" + item.getUserLike());
        helper.setText(R.id.tv_comment, "" + item.getCommentTimes());

        if (item.getImgList() != null) {
            // The grid uses item_com_emoji_list per image and loads each image URL into its
            // head_image view.
            commonAdapter = new CommonAdapter<CommunityBean.CommunityListBean.ImgListBean>(context, R.layout.item_com_emoji_list, item.getImgList()) {
                @Override
                protected void convert(ViewHolder holder, CommunityBean.CommunityListBean.ImgListBean bean, int i) {
                    ImageView headImage = holder.getView(R.id.head_image);
                    GlideUtil.GlideUrlChatImg(bean.getImageUrl(), headImage);
                }
            };
            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Bundle bundle = new Bundle();
                    // The detail screen gets the tapped grid index plus the entire post bean, so
                    // it can open on the image that was touched.
                    bundle.putInt("index", position);
                    bundle.putSerializable("CommunityListBean", item);
                    IntentUtil.overlay(context, HeadDetailActivity.class, bundle);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            imageRecyclerView.setAdapter(commonAdapter);
        } else {
            // Clearing the adapter when there is no image list keeps a recycled row from showing a
            // previous post's images.
            imageRecyclerView.setAdapter(null);
        }
        // Avatar taps are routed to the outer adapter's child-click listener.
        helper.addOnClickListener(R.id.home_image);
    }
}
