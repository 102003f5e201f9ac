/*
 * Binds a mixed community feed to a RecyclerView. Each CommunityListBean row is routed to one of
 * seven registered layouts by its first and totalType fields, and convert fills that layout. Post
 * rows first get a shared block: author avatar, relative time, location or distance, text,
 * counters, follow and vote states, and a three-column image grid. A switch then adds a
 * type-specific part: a horizontal strip fed by the lists handed to the constructor, an
 * auto-looping banner of apkBanner entries, or a feed ad rendered into a container. Distance text
 * uses coordinates stored through setDistance, so that call must come before binding for the
 * figures to mean anything.
 */
package com.torsalio.wallpaper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.bcc.library.adapter.base.util.MultiTypeDelegate;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.detail.CommunityDetailActivity;
import com.torsalio.wallpaper.activity.detail.HeadDetailActivity;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.activity.home.PictureEmojiListActivity;
import com.torsalio.wallpaper.activity.home.PictureHeadListActivity;
import com.torsalio.wallpaper.activity.home.PicturePaperListActivity;
import com.torsalio.wallpaper.activity.home.VideoPlayerActivity;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.bean.ApkAdBanner;
import com.torsalio.wallpaper.bean.AuthorLabelBean;
import com.torsalio.wallpaper.bean.CommunityBean;
import com.torsalio.wallpaper.bean.HomeDyTagBean;
import com.torsalio.wallpaper.fragment.home.DynamicFragment;
import com.torsalio.wallpaper.utils.DateUtil;
import com.torsalio.wallpaper.utils.GaoDeUtil;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.MediaTypeDetector;
import com.torsalio.wallpaper.utils.UIUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The backing list is held by the base adapter as mData. The layoutResId passed to super is
 * superseded per type by the MultiTypeDelegate registrations in the constructor.
 */
public class CommunityListAdapter extends BaseQuickAdapter<CommunityBean.CommunityListBean, BaseViewHolder> {
    /**
     * Used to build layout managers, resolve drawables, look up the logged-in user and launch
     * screens from nested click handlers.
     */
    private final Context context;

    /**
     * 普通布局
     */
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;

    /**
     * Rows with totalType 1 map here; they are bound to item_community_tag_list with a horizontal
     * two-row grid of labelBeans.
     */
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;

    /**
     * Rows with totalType 2 map here; they show a two-row horizontal grid of CommunityLabels.
     */
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;


    /**
     * Rows with totalType 3 map here; they show a two-row horizontal grid of CommentLabels.
     */
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;

    /**
     * Chosen whenever first is 1, whatever totalType holds; the row shows a single horizontal
     * strip of AuthorLabels in item_comment_scroll_list.
     */
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;

    /**
     * Rows with totalType 4 map here; they skip the shared author block and only place the item's
     * feed ad into fl_content.
     */
    private static final int ITEM_VIEW_TYPE_VERTICAL_IMG = 5;

    private static final int ITEM_VIEW_TYPE_EXPRESS_AD = 7;
    /**
     * 广告
     */
    private static final int ITEM_VIEW_TYPE_VIDEO_VERTICAL = 6;

    DynamicFragment dynamicFragment;
    /**
     * Selects how the location line is filled in convert: 4 shows a computed distance when the
     * item has a location, and any other value shows the address text.
     */
    private int category;
    /**
     * The constructor replaces these initial empty lists with its arguments, so the fields point
     * at the caller's lists. Nested adapters read them at bind time and click handlers read them
     * by position at click time, so the caller's later changes show up on the next bind.
     */
    List<AuthorLabelBean.AuthorLabelRankBean> AuthorLabels = new ArrayList<>();
    List<AuthorLabelBean.CommunityLabelRankBean> CommunityLabels = new ArrayList<>();
    List<AuthorLabelBean.CommentLabelRankBean> CommentLabels = new ArrayList<>();
    /**
     * Source for totalType-1 strips; on click, an entry's storeType picks which listing screen
     * opens.
     */
    List<HomeDyTagBean.LabelBean> labelBeans;
    /**
     * Start point for distance text. It stays 0.0 until setDistance is called, and a zero latitude
     * or longitude hides the text only in the kilometre branch.
     */
    private double latitudeStart;
    private double longitudeStart;
    /**
     * Entries shown by every banner row; each bind builds a new ApkAdImageAdapter over this same
     * list.
     */
    private List<ApkAdBanner.DataBean> apkBanner;

    /**
     * Only stores the position for later binds. Rows already on screen keep their old distance
     * text until they are bound again.
     */
    public void setDistance(double latitudeStart, double longitudeStart) {
        this.latitudeStart = latitudeStart;
        this.longitudeStart = longitudeStart;

    }

    /**
     * Stores the shared lists and category, then installs the type delegate and registers one
     * layout per type. The delegate checks first before totalType, so an item with first 1 and
     * totalType 3 becomes ITEM_VIEW_TYPE_VIDEO rather than the large type. A totalType of 0, 5 or
     * any other unlisted value falls to ITEM_VIEW_TYPE_NORMAL.
     */
    public CommunityListAdapter(Context context, List<CommunityBean.CommunityListBean> data, int layoutResId, List<HomeDyTagBean.LabelBean> labelBeans, List<AuthorLabelBean.AuthorLabelRankBean> authorLabels, List<AuthorLabelBean.CommunityLabelRankBean> communityLabels, List<AuthorLabelBean.CommentLabelRankBean> commentLabels, int category, List<ApkAdBanner.DataBean> apkBanner, DynamicFragment dynamicFragment) {
        super(layoutResId, data);
        this.context = context;
        this.dynamicFragment = dynamicFragment;
        this.labelBeans = labelBeans;
        AuthorLabels = authorLabels;
        CommunityLabels = communityLabels;
        CommentLabels = commentLabels;
        this.category = category;
        this.apkBanner = apkBanner;
        setMultiTypeDelegate(new MultiTypeDelegate<CommunityBean.CommunityListBean>() {
            @Override
            protected int getItemType(CommunityBean.CommunityListBean item) {
                if (item.getFirst() == 1) {
                    return ITEM_VIEW_TYPE_VIDEO;
                } else {
                    if (item.getTotalType() == 1) {
                        return ITEM_VIEW_TYPE_GROUP_PIC_AD;
                    } else if (item.getTotalType() == 2) {
                        return ITEM_VIEW_TYPE_SMALL_PIC_AD;
                    } else if (item.getTotalType() == 3) {
                        return ITEM_VIEW_TYPE_LARGE_PIC_AD;
                    } else if (item.getTotalType() == 4) {
                        return ITEM_VIEW_TYPE_VERTICAL_IMG;
                    } else if (item.getTotalType() == 6) {
                        return ITEM_VIEW_TYPE_VIDEO_VERTICAL;
                    } else {
                        return ITEM_VIEW_TYPE_NORMAL;
                    }
                }

            }
        });
        // Every value the delegate above can return (0 to 6) has a layout here; a new return value
        // needs a matching registration.
        getMultiTypeDelegate()
                .registerItemType(ITEM_VIEW_TYPE_NORMAL, R.layout.item_community_list)
                .registerItemType(ITEM_VIEW_TYPE_GROUP_PIC_AD, R.layout.item_community_tag_list)
                .registerItemType(ITEM_VIEW_TYPE_SMALL_PIC_AD, R.layout.item_community_tag2_list)
                .registerItemType(ITEM_VIEW_TYPE_LARGE_PIC_AD, R.layout.item_community_tag3_list)
                .registerItemType(ITEM_VIEW_TYPE_VIDEO, R.layout.item_comment_scroll_list)
                .registerItemType(ITEM_VIEW_TYPE_VERTICAL_IMG, R.layout.item_comment_ad_list)
                .registerItemType(ITEM_VIEW_TYPE_VIDEO_VERTICAL, R.layout.apk_ad_banner);
    }

    /**
     * Reads the backing list directly with no bounds check, so a position outside mData throws
     * IndexOutOfBoundsException.
     */
    @Override
    public CommunityBean.CommunityListBean getItem(int position) {
        return mData.get(position);
    }

    /**
     * Uses the adapter position as the id, so an id follows the slot rather than the item;
     * inserting a row at 0 shifts the id of every row after it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * These nested adapters are rebuilt on every convert call, so each field holds only the
     * adapter created by the latest bind of its kind.
     */
    CommonAdapter<HomeDyTagBean.LabelBean> labelBeanCommonAdapter;
    CommonAdapter<CommunityBean.CommunityListBean.ImgListBean> commonAdapter;
    CommonAdapter<AuthorLabelBean.CommunityLabelRankBean> communityAdapter;
    CommonAdapter<AuthorLabelBean.CommentLabelRankBean> commontAdapter;
    CommonAdapter<AuthorLabelBean.AuthorLabelRankBean> authorCommonAdapter;

    /**
     * Runs in two stages. A shared block binds every type except the feed ad (5) and banner (6)
     * types; then a switch binds the type-specific strip, banner or ad. The child click
     * registrations at the end run for every type.
     */
    @Override
    protected void convert(final BaseViewHolder holder, CommunityBean.CommunityListBean item) {
        // Types 5 and 6 have no author header, so their layouts are not searched for these ids.
        if (holder.getItemViewType() != ITEM_VIEW_TYPE_VERTICAL_IMG) {
            if (holder.getItemViewType() != ITEM_VIEW_TYPE_VIDEO_VERTICAL) {
                ImageView headImg = holder.getView(R.id.home_image);
                GlideUtil.GlideCircularImg(item.getHeadImg(), headImg);
                TextView attenImg = holder.getView(R.id.tv_atten);
                ImageView isUpImg = holder.getView(R.id.iv_upvote);
                ImageView iv_more = holder.getView(R.id.iv_more);
                final TextView tvContent = holder.getView(R.id.tv_content);
                final TextView tv_hot = holder.getView(R.id.tv_hot);
                final TextView tv_loc = holder.getView(R.id.tv_loc);
                ImageView iv_trample = holder.getView(R.id.iv_trample);
                ImageView iv_top = holder.getView(R.id.iv_top);

                RecyclerView recyclerView = holder.getView(R.id.image_recyclerview);
                // The holder may be recycled, so a new GridLayoutManager is set on each bind and
                // replaces the previous one.
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));//图片网格三列
                recyclerView.setItemAnimator(new DefaultItemAnimator());

                holder.setText(R.id.tv_name, item.getAuthorName());

                // createTime becomes a millisecond timestamp through DateUtil and is then turned
                // into a relative phrase against the current time.
                String timeBeforeNow = DateUtils.getRelativeTimeSpanString(DateUtil.getTimesTamp(item.getCreateTime())).toString();
                // Under a minute the platform phrase begins with 0 (for example "0 minutes ago" in
                // English), and a fixed just-now text replaces it.
                if (timeBeforeNow.startsWith("0")) {
                    holder.setText(R.id.tv_time, "刚刚");

                } else {
                    holder.setText(R.id.tv_time, timeBeforeNow);

                }

                // Only category 4 computes a distance, and only when the item carries a location;
                // without a location the address string is shown instead.
                if (category == 4) {
                    if (item.getLocation() != null) {
                        double one = item.getLocation().getX();
                        double two = item.getLocation().getY();

                        // Y is passed in the latitude slot and X in the longitude slot, in the
                        // same order as the start pair.
                        float distance = GaoDeUtil.getDistance(latitudeStart, longitudeStart, two, one);
                        // Below 1000 metres the value is rounded half-up to a whole number. For
                        // example, 356.4 becomes 356.0 and shows as 距离你356.0米, because the double
                        // keeps its .0 when concatenated.
                        if (distance < 1000) {
                            BigDecimal b = new BigDecimal(distance);
                            double f1 = b.setScale(0, RoundingMode.HALF_UP).doubleValue();

                            // A distance under 0.5 metres rounds to 0.0 and hides the label.
                            if (f1 == 0.0) {
                                tv_loc.setVisibility(View.GONE);

                            } else {
                                tv_loc.setVisibility(View.VISIBLE);

                                holder.setText(R.id.tv_loc, "距离你" + f1 + "米");

                            }
                        } else {
                            // A zero start coordinate, the default before setDistance is called,
                            // hides kilometre figures rather than showing a distance measured from
                            // 0,0.
                            if (longitudeStart == 0.0 || latitudeStart == 0.0) {
                                tv_loc.setVisibility(View.GONE);

                            } else {
                                tv_loc.setVisibility(View.VISIBLE);

                                // Metres are divided by 1000 to two places with half-up rounding.
                                // For example, 2345.678 becomes 2.35 and shows as 距离你2.35千米.
                                BigDecimal b = new BigDecimal(distance).divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP);
                                holder.setText(R.id.tv_loc, "距离你" + b + "千米");

                            }
                        }

                    } else {
                        // Visibility is set explicitly here because a recycled view may still be
                        // GONE from an earlier row.
                        tv_loc.setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_loc, item.getAddress());

                    }
                } else {
                    // Outside category 4 the address is shown without changing the label's
                    // visibility.
                    holder.setText(R.id.tv_loc, item.getAddress());
                }

                // Text has two sources: the plain content string when textContent is null,
                // otherwise textContent's content. An empty string in either source hides the
                // view.
                if (item.getTextContent() == null) {
                    if (TextUtils.isEmpty(item.getContent())) {
                        tvContent.setVisibility(View.GONE);

                    } else {
                        tvContent.setVisibility(View.VISIBLE);

                        tvContent.setText(item.getContent());
                        tvContent.setTextColor(Color.parseColor("#333333"));

                    }
                } else {
                    if (TextUtils.isEmpty(item.getTextContent().getContent())) {
                        tvContent.setVisibility(View.GONE);

                    } else {
                        tvContent.setVisibility(View.VISIBLE);

                        // hideFlag replaces the text with a fixed notice in red. The same flag
                        // also switches the image grid to blurred thumbnails for images whose hide
                        // is 1.
                        if (item.isHideFlag()) {
                            tvContent.setText("文字内容已隐藏");
                            tvContent.setTextColor(Color.parseColor("#FB1E53"));
                        } else {
                            tvContent.setText(item.getTextContent().getContent());
                            tvContent.setTextColor(Color.parseColor("#333333"));

                        }
                    }
                }


                // Counts are turned into strings by concatenation, so setText receives text rather
                // than an int that would select the string-resource overload.
                holder.setText(R.id.tv_trample, item.getCaiTimes() + "");
                holder.setText(R.id.tv_top, item.getDingTimes() + "");
                holder.setText(R.id.tv_upvote, item.getCollectionTimes() + "");
                holder.setText(R.id.tv_comment, item.getCommentTimes() + "");
                // With no logged-in user neither branch runs, and the more button and follow label
                // keep the visibility left by the layout or a recycled row. On the user's own
                // posts the follow label is hidden and the more button shown.
                if (UserManager.getUser(context) != null) {
                    if (item.getAuthorId().equals(UserManager.getUser(context).getOnlyId())) {
                        iv_more.setVisibility(View.VISIBLE);
                        attenImg.setVisibility(View.GONE);
                    } else {
                        iv_more.setVisibility(View.GONE);

                        attenImg.setVisibility(View.VISIBLE);
                    }
                }


                // Only the first hot comment is shown. A leading space is added so that character
                // can carry the icon span over index 0 to 1. The drawable gets its intrinsic size
                // as bounds, which ImageSpan needs in order to draw it.
                if (item.getHotCommentList() != null && item.getHotCommentList().size() != 0) {
                    SpannableString ss = new SpannableString(" " + item.getHotCommentList().get(0).getContent());
                    Drawable d = ContextCompat.getDrawable(context, R.mipmap.icon_hot_comment);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(d, 10);
                    ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_hot.setText(ss);
                    tv_hot.setVisibility(View.VISIBLE);
                } else {
                    tv_hot.setVisibility(View.GONE);
                }
                // attentionType 0 means not following; any other value shows the followed text and
                // background.
                if (item.getAttentionType() == 0) {
                    attenImg.setText("+关注");
                    attenImg.setBackground(context.getDrawable(R.drawable.bg_common_25));
                } else {
                    attenImg.setText("已关注");
                    attenImg.setBackground(context.getDrawable(R.drawable.bg_common_cannel_25));
                }
                // Each icon is selected for any non-zero flag, so its drawable state shows the
                // upvote, trample or top state.
                if (item.getUpvoteType() == 0) {
                    isUpImg.setSelected(false);
                } else {
                    isUpImg.setSelected(true);

                }
                if (item.getCaiType() == 0) {
                    iv_trample.setSelected(false);
                } else {
                    iv_trample.setSelected(true);

                }
                if (item.getDingType() == 0) {
                    iv_top.setSelected(false);
                } else {
                    iv_top.setSelected(true);
                }
                // A null image list hides the grid; an empty list still shows the grid with no
                // cells.
                if (item.getImgList() != null) {
                    recyclerView.setVisibility(View.VISIBLE);

                    // The inner adapter captures item, so each cell and each click reads the
                    // images and hideFlag of the row it was built for.
                    commonAdapter = new CommonAdapter<CommunityBean.CommunityListBean.ImgListBean>(context, R.layout.item_com_emoji_list, item.getImgList()) {
                        @Override
                        protected void convert(ViewHolder holder, CommunityBean.CommunityListBean.ImgListBean itemData, int position) {
                            ImageView image = holder.getView(R.id.head_image);
                            GlideUtil.GlideUrlChatImg(itemData.getImageUrl(), image);
                            LinearLayout ll_check = holder.getView(R.id.ll_check);
                            ImageView iv_video = holder.getView(R.id.iv_video);
                            // 2 表示视频
                            if (MediaTypeDetector.getMediaType(itemData.getImageUrl()) == 2) {
                                iv_video.setVisibility(View.VISIBLE);
                            } else {
                                iv_video.setVisibility(View.INVISIBLE);

                            }
                            // Blurring applies only when the post is flagged hidden and that
                            // image's hide is 1; such a cell also shows the check overlay.
                            if (item.isHideFlag()) {
                                if (itemData.getHide() == 1) {
                                    ll_check.setVisibility(View.VISIBLE);
                                    GlideUtil.GlideLocalImgBlur(itemData.getImageUrl(), image);
                                } else {
                                    ll_check.setVisibility(View.GONE);
                                    GlideUtil.GlideUrlChatImg(itemData.getImageUrl(), image);

                                }
                            } else {
                                ll_check.setVisibility(View.GONE);

                                GlideUtil.GlideUrlChatImg(itemData.getImageUrl(), image);


                            }

                        }
                    };
                    commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Media type 2 opens the player with the URL. Any other type opens the
                            // detail screen at the tapped index, with the whole post in the
                            // bundle.
                            if (MediaTypeDetector.getMediaType(item.getImgList().get(position).getImageUrl()) == 2) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", item.getImgList().get(position).getImageUrl());
                                IntentUtil.overlay(CommunityListAdapter.this.context, VideoPlayerActivity.class, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", position);
                                // putSerializable requires CommunityListBean to be Serializable;
                                // index tells the detail screen which image to open first.
                                bundle.putSerializable("CommunityListBean", item);
                                IntentUtil.overlay(CommunityListAdapter.this.context, HeadDetailActivity.class, bundle);
                            }


                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Returning false leaves the long press unconsumed.
                            return false;
                        }
                    });

                    recyclerView.setAdapter(commonAdapter);
                } else {
                    recyclerView.setVisibility(View.GONE);

                }
            }
        }

        // Types 1 to 6 each have a case below; type 0 falls to default and keeps only the shared
        // block.
        switch (holder.getItemViewType()) {
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
                // Two rows in a horizontal grid: items fill each column top then bottom, and the
                // strip scrolls sideways.
                RecyclerView rvtag2 = holder.getView(R.id.tag_recyclerview);
                rvtag2.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false));
                rvtag2.setItemAnimator(new DefaultItemAnimator());
                // Bound to the CommunityLabels list from the constructor, which is the same for
                // every row of this type.
                communityAdapter = new CommonAdapter<AuthorLabelBean.CommunityLabelRankBean>(context, R.layout.item_home_tag_body_list, CommunityLabels) {
                    @Override
                    protected void convert(ViewHolder holder, AuthorLabelBean.CommunityLabelRankBean itemData, int position) {
                        holder.setText(R.id.tv_name, itemData.getAuthorName());
                        ImageView image = holder.getView(R.id.home_image);
                        GlideUtil.GlideUrlChatImg(itemData.getHeadImg(), image);
                    }
                };
                communityAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Bundle bundle = new Bundle();
                        // The id is read from the shared list by position at click time, so the
                        // list must still hold that position when the user taps.
                        bundle.putString("id", CommunityLabels.get(position).getId());
                        IntentUtil.overlay(CommunityListAdapter.this.context, CommunityDetailActivity.class, bundle);

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                rvtag2.setAdapter(communityAdapter);
                break;
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
                RecyclerView rvtag3 = holder.getView(R.id.tag_recyclerview);
                rvtag3.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false));
                rvtag3.setItemAnimator(new DefaultItemAnimator());
                commontAdapter = new CommonAdapter<AuthorLabelBean.CommentLabelRankBean>(context, R.layout.item_home_tag_body_list, CommentLabels) {
                    @Override
                    protected void convert(ViewHolder holder, AuthorLabelBean.CommentLabelRankBean itemData, int position) {
                        // The comment strip shows the comment text where the other strips show a
                        // name.
                        holder.setText(R.id.tv_name, itemData.getContent());
                        ImageView image = holder.getView(R.id.home_image);
                        GlideUtil.GlideUrlChatImg(itemData.getHeadImg(), image);

                    }
                };
                commontAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", CommentLabels.get(position).getId());
                        IntentUtil.overlay(CommunityListAdapter.this.context, CommunityDetailActivity.class, bundle);

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                rvtag3.setAdapter(commontAdapter);
                break;
            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
                RecyclerView rvtag1 = holder.getView(R.id.tag_recyclerview);
                rvtag1.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false));
                rvtag1.setItemAnimator(new DefaultItemAnimator());
                labelBeanCommonAdapter = new CommonAdapter<HomeDyTagBean.LabelBean>(context, R.layout.item_home_tag_body_list, labelBeans) {
                    @Override
                    protected void convert(ViewHolder holder, HomeDyTagBean.LabelBean itemData, int position) {
                        holder.setText(R.id.tv_name, itemData.getImagePlate());
                        ImageView image = holder.getView(R.id.home_image);
                        GlideUtil.GlideUrlChatImg(itemData.getImg(), image);
                    }
                };
                labelBeanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Bundle bundle = new Bundle();
                        // The plate name is passed as wPlate. storeType 0, 1 and 2 open the paper,
                        // head and emoji listing screens; any other value opens nothing.
                        bundle.putString("wPlate", labelBeans.get(position).getImagePlate());
                        if (labelBeans.get(position).getStoreType() == 0) {
                            IntentUtil.overlay(CommunityListAdapter.this.context, PicturePaperListActivity.class, bundle);
                        } else if (labelBeans.get(position).getStoreType() == 1) {
                            IntentUtil.overlay(CommunityListAdapter.this.context, PictureHeadListActivity.class, bundle);
                        } else if (labelBeans.get(position).getStoreType() == 2) {
                            IntentUtil.overlay(CommunityListAdapter.this.context, PictureEmojiListActivity.class, bundle);
                        }

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                rvtag1.setAdapter(labelBeanCommonAdapter);

                break;
            case ITEM_VIEW_TYPE_VIDEO:
                // The author strip uses a single horizontal row rather than a two-row grid.
                RecyclerView rvVideo = holder.getView(R.id.author_recyclerview);
                rvVideo.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                rvVideo.setItemAnimator(new DefaultItemAnimator());
                authorCommonAdapter = new CommonAdapter<AuthorLabelBean.AuthorLabelRankBean>(context, R.layout.item_home_tag_head_list, AuthorLabels) {
                    @Override
                    protected void convert(ViewHolder holder, AuthorLabelBean.AuthorLabelRankBean itemData, int position) {
                        holder.setText(R.id.tv_name, itemData.getAuthorName());
                        ImageView image = holder.getView(R.id.home_image);
                        GlideUtil.GlideUrlChatImg(itemData.getHeadImg(), image);

                    }
                };
                authorCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Bundle bundle = new Bundle();
                        // Opens the author's profile, passing authorId under the key userId.
                        bundle.putString("userId", AuthorLabels.get(position).getAuthorId());
                        IntentUtil.overlay(CommunityListAdapter.this.context, PersonHomeActivity.class, bundle);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });

                rvVideo.setAdapter(authorCommonAdapter);

                break;
            case ITEM_VIEW_TYPE_VIDEO_VERTICAL:
                // Each bind builds a new image adapter over apkBanner and starts the banner with
                // auto-looping and a circle indicator.
                Banner banner = holder.getView(R.id.banner);
                ApkAdImageAdapter adImageAdapter = new ApkAdImageAdapter(context, apkBanner);
                banner.setAdapter(adImageAdapter);
                banner.isAutoLoop(true); // 轮播是否自动
                banner.setOrientation(RecyclerView.HORIZONTAL);
                banner.setIndicator(new CircleIndicator(context));
                banner.start();
                break;
            case ITEM_VIEW_TYPE_VERTICAL_IMG:
                // 广告容器
                FrameLayout mFeedContainer = holder.getView(R.id.fl_content);

                // The ad object travels on the list item itself; when it is null this case binds
                // nothing.
                TTFeedAd ad = item.getTtFeedAd();
                if (ad != null) {
                    Log.e("BiZhi", "ad不为空");
                    //模板渲染
                    MediationNativeManager mediationNativeManager = ad.getMediationManager();
                    // Only express (template) ads are rendered; for other ads the code only logs
                    // and leaves the container untouched.
                    if (mediationNativeManager != null && mediationNativeManager.isExpress()) {
                        Log.e("BiZhi", "模版不为空");
                        //模板广告
                        ad.setExpressRenderListener(new MediationExpressRenderListener() {
                            @Override
                            public void onAdClick() {
                                Log.e("BiZhi", "点击");
                            }

                            @Override
                            public void onAdShow() {
                                Log.e("BiZhi", "显示");
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                Log.e("BiZhi", msg);

                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                                // Called after render() below completes. The ad view is detached
                                // from any earlier parent and the container is cleared before
                                // adding, because a view can have only one parent and a recycled
                                // container may hold an earlier ad.
                                Log.e("BiZhi", "ad成功 空");

                                if (ad != null) {
                                    Log.e("BiZhi", "列表成功");

                                    View adView = ad.getAdView();
                                    UIUtils.removeFromParent(adView);
                                    mFeedContainer.removeAllViews();
                                    mFeedContainer.addView(adView);

                                }
                            }
                        });

                        // render() is called only after the listener is set, so the success
                        // callback reaches it.
                        ad.render();
                    } else {
                        Log.e("BiZhi", "自定义");

                    }

                }
                break;

            default:
                break;

        }
        // These ids are forwarded to the base adapter's child click listener, which is set by the
        // owner of this adapter. That listener handles top, trample, upvote, share, follow, more,
        // avatar and location taps.
        holder.addOnClickListener(R.id.ll_top);
        holder.addOnClickListener(R.id.ll_trample);
        holder.addOnClickListener(R.id.ll_upvote);
        holder.addOnClickListener(R.id.iv_share);
        holder.addOnClickListener(R.id.tv_atten);
        holder.addOnClickListener(R.id.iv_more);
        holder.addOnClickListener(R.id.home_image);
        holder.addOnClickListener(R.id.tv_loc);

    }
}
