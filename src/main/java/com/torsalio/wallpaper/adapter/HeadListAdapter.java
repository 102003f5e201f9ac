package com.torsalio.wallpaper.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.bcc.library.adapter.base.util.MultiTypeDelegate;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.detail.CommunityDetailActivity;
import com.torsalio.wallpaper.bean.AuthorLabelBean;
import com.torsalio.wallpaper.bean.HomeHeadListBean;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-layout home feed that chooses a row layout from each record's totalType.
 */
public class HeadListAdapter extends BaseQuickAdapter<HomeHeadListBean.HeadImageStoreListBean, BaseViewHolder> {
    private Activity context;
    List<HomeHeadListBean.HeadImageStoreListBean> data = new ArrayList<>();
    /**
     * Overwritten on every bind of a comment-label row, so it holds only the most recently bound
     * inner adapter.
     */
    CommonAdapter<AuthorLabelBean.CommentLabelRankBean> commontAdapter;
    CommonAdapter<AuthorLabelBean.CommunityLabelRankBean> communityAdapter;

    /**
     * This constructor installs the type mapping and keeps the activity for inner lists and
     * navigation.
     */
    public HeadListAdapter(Activity ctx, List<HomeHeadListBean.HeadImageStoreListBean> dataList, int layoutId) {
        super(layoutId, dataList);
        context = ctx;
        setMultiTypeDelegate(new MultiTypeDelegate<HomeHeadListBean.HeadImageStoreListBean>() {
            @Override
            protected int getItemType(HomeHeadListBean.HeadImageStoreListBean bean) {
                // Maps totalType 1 to 1, 2 to 2 and 4 to 3 (ad row); every other value, including
                // 3, falls back to type 0.
                if (bean.getTotalType() == 1) {
                    return 1;
                } else if (bean.getTotalType() == 2) {
                    return 2;
                } else if (bean.getTotalType() == 4) {
                    return 3;
                } else {
                    return 0;
                }
            }
        });
        // Each view type returned by the delegate above needs a layout registered here.
        getMultiTypeDelegate().registerItemType(0, R.layout.item_head_list)
                .registerItemType(1, R.layout.item_head_dy_list)
                .registerItemType(2, R.layout.item_head_comment_list)
                .registerItemType(3, R.layout.item_pic_ad_list);

    }

    /**
     * Registers no type mapping and leaves context null, while the label cases need context to
     * build their inner lists.
     */
    public HeadListAdapter(List<HomeHeadListBean.HeadImageStoreListBean> dataList, int layoutId) {
        super(layoutId, dataList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeHeadListBean.HeadImageStoreListBean item) {
       // The image, author, like count and like state are bound only when totalType is exactly 0,
       // not for every type-0 row.
       if(item.getTotalType() == 0){
           ImageView ivHead = helper.getView(R.id.home_image);
           ImageView iv_zan = helper.getView(R.id.iv_zan);
           GlideUtil.GlideUrlChatImg(item.getImageUrl(), ivHead);
           helper.setText(R.id.tv_name, item.getAuthorName());
           helper.setText(R.id.tv_num, item.getUserLike() + "");
           if (item.getLikeType() == 0) {
               iv_zan.setSelected(false);
           } else {
               iv_zan.setSelected(true);
           }
       }

        switch (helper.getItemViewType()) {
            case 0:

                break;
            case 1:
                RecyclerView dytagRecyclerView = helper.getView(R.id.tag_recyclerview);
                // A horizontal grid with span 2 lays the labels out in two rows that scroll
                // sideways. A new manager is set on each bind, replacing any one a recycled view
                // had.
                dytagRecyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
                dytagRecyclerView.setItemAnimator(new DefaultItemAnimator());
                // A fresh inner adapter is made per bind over this record's communityLabels, so
                // inner rows always match the record being shown.
                communityAdapter = new CommonAdapter<AuthorLabelBean.CommunityLabelRankBean>(context, R.layout.item_home_tag_body_list, item.getCommunityLabels()) {
                    @Override
                    protected void convert(ViewHolder holder, AuthorLabelBean.CommunityLabelRankBean bean, int position) {
                        holder.setText(R.id.tv_name, bean.getAuthorName());
                        ImageView ivHead = holder.getView(R.id.home_image);
                        GlideUtil.GlideUrlChatImg(bean.getHeadImg(), ivHead);
                    }
                };

                communityAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Bundle b = new Bundle();
                        // The inner position indexes the same label list the adapter was built
                        // from, so the tapped label's id is passed under key "id" to the detail
                        // screen.
                        b.putString("id", item.getCommunityLabels().get(position).getId());
                        IntentUtil.overlay(context, CommunityDetailActivity.class, b);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                dytagRecyclerView.setAdapter(communityAdapter);
                break;
            case 2:

                // Rows with one or more labels bind the label list; this case never reaches the ad branch.
                if (item.getCommentLabels().size() > 0) {
                    // Same two-row horizontal grid as the community case, here fed with comment
                    // labels.
                    RecyclerView tagRecyclerView = helper.getView(R.id.tag_recyclerview);
                    tagRecyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
                    tagRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    commontAdapter = new CommonAdapter<AuthorLabelBean.CommentLabelRankBean>(context, R.layout.item_home_tag_body_list, item.getCommentLabels()) {
                        @Override
                        protected void convert(ViewHolder holder, AuthorLabelBean.CommentLabelRankBean bean, int position) {
                            holder.setText(R.id.tv_name, bean.getContent());
                            ImageView ivHead = holder.getView(R.id.home_image);
                            GlideUtil.GlideUrlChatImg(bean.getHeadImg(), ivHead);
                        }
                    };

                    commontAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Bundle b = new Bundle();
                            // Opens the same detail screen with the id of the tapped comment
                            // label.
                            b.putString("id", item.getCommentLabels().get(position).getId());
                            IntentUtil.overlay(context, CommunityDetailActivity.class, b);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                    tagRecyclerView.setAdapter(commontAdapter);
                }
                // 评论标签行不进入广告分支
                break;
            case 3:
                // The ad view is placed into this container only after a template ad renders
                // successfully.
                FrameLayout mFeedContainer = helper.getView(R.id.fl_content);
                TTFeedAd ad = item.getTtFeedAd();
                Log.e("BiZhi",(ad == null ? "null" : ad.getImageMode())+"---");
                if (ad != null) {
                    Log.e("BiZhi","广告不是null");
                    MediationNativeManager mMediationNativeManager = ad.getMediationManager();
                    // The ad counts as template-rendered only when it has a mediation manager and
                    // that manager reports express mode; a null manager means the non-template
                    // branch.
                    boolean isTempRender = mMediationNativeManager != null && mMediationNativeManager.isExpress();
                    if (isTempRender) {
                        Log.e("BiZhi","模板广告");
                        // The listener must be set before render() so that the success callback,
                        // which adds the ad view, can fire.
                        ad.setExpressRenderListener(new MediationExpressRenderListener() {
                            @Override
                            public void onRenderFail(View view, String s, int i) {
                                Log.e("BiZhi",s);
                            }

                            @Override
                            public void onAdClick() {
                                Log.e("BiZhi","点击");
                            }

                            @Override
                            public void onAdShow() {
                                Log.e("BiZhi","显示");
                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1, boolean b) {
                                Log.e("BiZhi","成功");
                                if (ad != null) {
                                    View adView = ad.getAdView();
                                    // Clearing first stops a recycled row from showing an earlier
                                    // ad beside the new one.
                                    mFeedContainer.removeAllViews();
                                    mFeedContainer.addView(adView);
                                }
                            }
                        });
                        ad.render();
                    } else {
                        // Non-template ads are only logged, so the container keeps whatever it
                        // already holds.
                        Log.e("BiZhi","自己渲染");
                    }
                }else {
                    // A row without a feed ad object just logs and leaves the container unchanged.
                    Log.e("BiZhi","GG");
                }
                break;
        }


    }
}
