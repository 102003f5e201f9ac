/*
 * Shows the user's own posts as a timeline, choosing one of four layouts from the number of
 * attached images and filling a month, day and hour:minute column parsed from the creation time
 * string. A multi-type delegate maps a null or empty image list to type 0, exactly one image to 1,
 * two to 2, and three or more to 3. convert switches on that same view type to decide how many
 * image views to fill. Every type handles text the same way: the view is hidden when there is no
 * text, shows a hidden-content notice in red when the post is flagged hidden, and shows the text
 * in dark grey otherwise.
 */
package com.torsalio.wallpaper.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.bcc.library.adapter.base.util.MultiTypeDelegate;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.CommunityBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class CommunityMeListAdapter extends BaseQuickAdapter<CommunityBean.CommunityListBean, BaseViewHolder> {

    private Context context;

    public CommunityMeListAdapter(Activity context, List<CommunityBean.CommunityListBean> data) {
        // Uses the data-only super constructor because the layouts come from the delegate
        // registered below, not from a single layout id.
        super(data);
        this.context = context;
        setMultiTypeDelegate(new MultiTypeDelegate<CommunityBean.CommunityListBean>() {

            // For example, null or 0 images give 0, 1 image gives 1, 2 give 2, and 5 give 3.
            @Override
            protected int getItemType(CommunityBean.CommunityListBean entity) {
                //根据你的实体类来判断布局类型
                if (entity.getImgList() == null || entity.getImgList().size() == 0) {
                    //文字列表
                    return 0;
                } else if (entity.getImgList().size() == 1) {
                    //单个数据
                    return 1;

                } else if (entity.getImgList().size() == 2) {
                    return 2;
                } else {
                    return 3;
                }
            }
        });
        // The keys registered here must match the values getItemType returns, one layout per
        // image-count type.
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.item_community_me_list)//文字列表
                .registerItemType(1, R.layout.item_community_me_one_list)
                .registerItemType(2, R.layout.item_community_me_two_list)
                .registerItemType(3, R.layout.item_community_me_three_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityBean.CommunityListBean item) {
        TextView content = helper.getView(R.id.tv_content);
        // The time string is split on a space into a date part of dash-separated year, month and
        // day and a colon-separated time part; convert relies on that shape.
        String time = item.getCreateTime();
        // A month field of "10" or more is used as it is, so "11" gives "11月"; below 10 the first
        // character is dropped, so "07" gives "7月".
        if (Integer.parseInt(time.split(" ")[0].split("-")[1]) >= 10) {
            helper.setText(R.id.tv_month, time.split(" ")[0].split("-")[1] + "月");
        } else {
            helper.setText(R.id.tv_month, time.split(" ")[0].split("-")[1].substring(1) + "月");
        }
        // The day field is shown exactly as stored, so "05" stays "05".
        helper.setText(R.id.tv_day, time.split(" ")[0].split("-")[2]);
        // Only hour and minute are kept, so a time part of "14:30:59" shows as "14:30".
        helper.setText(R.id.tv_time, time.split(" ")[1].split(":")[0] + ":" + time.split(" ")[1].split(":")[1]);
         // All three image views are looked up before the switch, and each case fills only as many
         // as its type's image count.
         ImageView headImage1= helper.getView(R.id.head_image1);
         ImageView headImage2 = helper.getView(R.id.head_image2);
         ImageView headImage3 = helper.getView(R.id.head_image3);
        // The view type comes from getItemType, so type 1 has exactly one image, type 2 exactly
        // two and type 3 at least three, which makes the indexed get calls below stay in range.
        switch (helper.getItemViewType()) {
            case 0://文字列表
                if (item.getTextContent() == null) {
                    content.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(item.getTextContent().getContent())) {
                        content.setVisibility(View.GONE);
                    } else {
                        content.setVisibility(View.VISIBLE);
                        // The hide flag overrides the real text with the fixed notice and its red
                        // color; the else branch restores the normal color so a recycled view does
                        // not stay red.
                        if (item.isHideFlag()) {
                            content.setText("文字内容已隐藏");
                            content.setTextColor(Color.parseColor("#FB1E53"));

                        } else {
                            content.setText(item.getTextContent().getContent());
                            content.setTextColor(Color.parseColor("#333333"));

                        }
                    }
                }
                break;
            case 1://单个数据
                if (item.getTextContent() == null) {
                    content.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(item.getTextContent().getContent())) {
                        content.setVisibility(View.GONE);
                    } else {
                        content.setVisibility(View.VISIBLE);
                        if (item.isHideFlag()) {
                            content.setText("文字内容已隐藏");
                            content.setTextColor(Color.parseColor("#FB1E53"));

                        } else {
                            content.setText(item.getTextContent().getContent());
                            content.setTextColor(Color.parseColor("#333333"));

                        }
                    }
                }
                // Index 0 exists because type 1 means the list holds exactly one image.
                GlideUtil.GlideUrlChatImg(item.getImgList().get(0).getImageUrl(), headImage1);
                break;
            case 2:
                if (item.getTextContent() == null) {
                    content.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(item.getTextContent().getContent())) {
                        content.setVisibility(View.GONE);
                    } else {
                        content.setVisibility(View.VISIBLE);
                        if (item.isHideFlag()) {
                            content.setText("文字内容已隐藏");
                            content.setTextColor(Color.parseColor("#FB1E53"));

                        } else {
                            content.setText(item.getTextContent().getContent());
                            content.setTextColor(Color.parseColor("#333333"));

                        }
                    }
                }

                // Type 2 means exactly two images, so indexes 0 and 1 are both present.
                GlideUtil.GlideUrlChatImg(item.getImgList().get(0).getImageUrl(), headImage1);
                GlideUtil.GlideUrlChatImg(item.getImgList().get(1).getImageUrl(), headImage2);
                break;
            case 3:
                if (item.getTextContent() == null) {
                    content.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(item.getTextContent().getContent())) {
                        content.setVisibility(View.GONE);
                    } else {
                        content.setVisibility(View.VISIBLE);
                        if (item.isHideFlag()) {
                            content.setText("文字内容已隐藏");
                            content.setTextColor(Color.parseColor("#FB1E53"));

                        } else {
                            content.setText(item.getTextContent().getContent());
                            content.setTextColor(Color.parseColor("#333333"));

                        }
                    }
                }
                // tv_num shows the total image count, so a post with 7 images shows "7" while only
                // the first three are loaded.
                helper.setText(R.id.tv_num, item.getImgList().size() + "");
                GlideUtil.GlideUrlChatImg(item.getImgList().get(0).getImageUrl(), headImage1);
                GlideUtil.GlideUrlChatImg(item.getImgList().get(1).getImageUrl(), headImage2);
                GlideUtil.GlideUrlChatImg(item.getImgList().get(2).getImageUrl(), headImage3);
                break;
        }
    }


}
