/*
 * Shows the images of one community post in a swipeable pager, with a three-column grid of the
 * same images below it, and offers sharing, liking, post info, reporting and saving for the image
 * on screen. The current position is kept in index and its query-free URL in wUrl. Pager swipes,
 * grid taps and the button handlers all read and write these two fields. Saving a non-VIP-member
 * image, or a VIP-plate image for a non-member, runs in order: request an ad, show it in
 * AdvertisingActivity, then on result claim a reward, register the install and save the image. The
 * VIP state comes from getVip, which initData starts.
 */
package com.torsalio.wallpaper.activity.detail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.WebViewActivity;
import com.torsalio.wallpaper.activity.advertising.AdvertisingActivity;
import com.torsalio.wallpaper.activity.home.ComReportActivity;
import com.torsalio.wallpaper.activity.home.ImageInfoActivity;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.adapter.ComListAdapter;
import com.torsalio.wallpaper.adapter.HeadDetailAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.AdRecieveGoldBean;
import com.torsalio.wallpaper.bean.ApkAdBean;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.CommunityBean;
import com.torsalio.wallpaper.bean.ImageViewInfo;
import com.torsalio.wallpaper.bean.VipShowBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.previewlibrary.GPreviewBuilder;
import com.torsalio.wallpaper.utils.ContainmentUtil;
import com.torsalio.wallpaper.utils.CopyRightUtil;
import com.torsalio.wallpaper.utils.CopyUtil;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.ImageSaver;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.RefreshInitUtils;
import com.torsalio.wallpaper.utils.ShareUtil;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the page-change listener so onPageSelected can keep index and wUrl pointing at the
 * image on screen.
 */
public class HeadDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.viewPager)
    ViewPager viewPager;


    /**
     * Holds one inflated page per image, in the same order as imgLists, so viewList.get(index) is
     * the page for imgLists.get(index).
     */
    List<View> viewList = new ArrayList();


    @Override
    protected int initLayout() {
        return R.layout.activity_head_detail;
    }

    @Override
    protected void initView() {
        // The post arrives as a Serializable extra under "CommunityListBean" and is required;
        // every later method reads its image list and author fields.
        CommunityListBean = (CommunityBean.CommunityListBean) getIntent().getExtras().getSerializable("CommunityListBean");
        tvTitle.setVisibility(View.GONE);
        // An originalFlag of 0 hides the "view original post" row, so its click case is only
        // reachable for posts with another flag value.
        if(CommunityListBean.getOriginalFlag() == 0){
            llSee.setVisibility(View.GONE);
        }

        // The starting image position comes from the "index" extra and must be within imgLists,
        // because it is used to index that list at once.
        index = getIntent().getExtras().getInt("index");
        imgLists = CommunityListBean.getImgList();
        // Splitting on the escaped "?" keeps only the part before the first question mark, e.g.
        // "pic.jpg?w=100" gives "pic.jpg"; a URL without "?" is kept whole.
        wUrl = imgLists.get(index).getImageUrl().split("\\?")[0];

        // Builds each page up front, so the list size fixes the page count; an empty image list
        // would give an empty pager while the lookup above has already failed.
        for (int i = 0; i < imgLists.size(); i++) {
            View view = View.inflate(this, R.layout.layout_head_detail, null);
            ImageView root = view.findViewById(R.id.root);
            GlideUtil.GlideUrlChatImg(imgLists.get(i).getImageUrl().split("\\?")[0], root);
            viewList.add(view);
            // Copies the loop variable into a final local so each click listener opens the preview
            // at its own page.
            int finalI = i;
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seeMaxImg(finalI);
                }
            });
        }

        HeadDetailAdapter headDetailAdapter = new HeadDetailAdapter(viewList);
        viewPager.setAdapter(headDetailAdapter);
        viewPager.setOnPageChangeListener(this);
        // Jumps to the starting image; the grid taps below reuse this call to move the pager.
        viewPager.setCurrentItem(index);

        //初始化刷新配置
        RefreshInitUtils.initFresh(smartRefreshLayout, null, classicsFooter);
        // The grid shows the same image list as the pager, three per row, so grid positions match
        // pager positions.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new ComListAdapter(CommunityListBean.getImgList(), R.layout.item_emoji_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sets index and wUrl at once rather than waiting for onPageSelected, which only
                // fires when the page actually changes.
                index = position;
                wUrl = CommunityListBean.getImgList().get(position).getImageUrl().split("\\?")[0];
                id = CommunityListBean.getImgList().get(index).getId();
                viewPager.setCurrentItem(index);
            }
        });
    }

    @Override
    protected void initData() {
        // VIP status is fetched once per screen; until the reply arrives vipFlag stays 0, so an
        // early confirm tap takes the ad path.
        getVip();
    }

    @OnClick({R.id.iv_back, R.id.ll_share, R.id.ll_see, R.id.ll_zan, R.id.ll_confirm, R.id.ll_info})
    public void onViewClick(View view) {
        // Looks up the image view of the page on screen before the switch; the lookup relies on
        // index being in range.
        root = viewList.get(index).findViewById(R.id.root);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_share://分享
                getShare();
                break;
            case R.id.ll_see://查看原贴
                Bundle bundle = new Bundle();
                bundle.putString("id", CommunityListBean.getId());
                IntentUtil.overlay(this, CommunityDetailActivity.class, bundle);
                break;
            case R.id.ll_zan://点赞
                // Flips the icon: a selected icon gives zanFlag 0 and is cleared, an unselected
                // one gives 1 and is selected; only the icon and zanFlag change here.
                zanFlag = ivZan.isSelected() ? 0 : 1;
                if (zanFlag == 0) {
                    ivZan.setSelected(false);
                } else {
                    ivZan.setSelected(true);
                }
                break;
            case R.id.ll_confirm://确认使用
                // The VIP check is a case-sensitive substring test on imagePlate. A VIP member
                // saves a VIP-plate image directly. Every other case first goes through an ad,
                // with adType 0 for VIP-plate images and 3 for others.
                if (vipFlag == 1 && imgLists.get(index).getImagePlate().contains("VIP")) {
                    getDownload();
                } else {
                    if (imgLists.get(index).getImagePlate().contains("VIP")) {
                        adType = 0;
                    } else {
                        adType = 3;
                    }
                    getAdapk();
                }
                break;
            case R.id.ll_info://详情
                showInfo();
                break;
        }
    }

    /**
     * 查看大图
     *
     * @param index
     */
    private void seeMaxImg(int index) {
        // Builds the preview list from every image of the post, stripped of query strings, so the
        // preview opens at the same position the tapped page had.
        List<ImageViewInfo> imageList = new ArrayList<>();
        for (int i = 0; i < CommunityListBean.getImgList().size(); i++) {
            ImageViewInfo imageViewInfo = new ImageViewInfo();
            imageViewInfo.setUrl(CommunityListBean.getImgList().get(i).getImageUrl().split("\\?")[0]);
            imageList.add(imageViewInfo);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("CommunityListBean", CommunityListBean);
        // The post itself and the "isShowSy" flag go to ImageInfoActivity in the bundle, next to
        // the URL list passed through setData.
        bundle.putBoolean("isShowSy", true);
        GPreviewBuilder.from(HeadDetailActivity.this)
                .to(ImageInfoActivity.class, bundle)
                .setData(imageList)
                .setSingleFling(true)
                .setSingleShowType(false)
                .setCurrentIndex(index)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    private void showInfo() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_info, null);
        DialogUtils.showBottomDialog(this, view);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_id = view.findViewById(R.id.tv_id);
        TextView tv_photo_id = view.findViewById(R.id.tv_photo_id);
        TextView tv_time = view.findViewById(R.id.tv_time);
        ImageView iv_head = view.findViewById(R.id.iv_head);
        TextView iv_report = view.findViewById(R.id.iv_report);
        ImageView iv_question = view.findViewById(R.id.iv_question);
        GlideUtil.GlideCircularImg(CommunityListBean.getHeadImg(), iv_head);
        tv_name.setText(CommunityListBean.getAuthorName());
        tv_id.setText("用户ID:" + CommunityListBean.getInvitationCode());
        tv_photo_id.setText("图片ID:" + CommunityListBean.getId());
        tv_time.setText("时间:" + CommunityListBean.getCreateTime());

        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", CommunityListBean.getAuthorId());
                IntentUtil.overlay(HeadDetailActivity.this, PersonHomeActivity.class, bundle);
            }
        });
        iv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReport();
            }
        });
        iv_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyRightUtil.showCopy(HeadDetailActivity.this, CommunityListBean.getAuthorName());
            }
        });
    }

    /**
     * Requests an ad config for the current adType. On code 200 it stores adUpId for the later
     * reward claim and opens AdvertisingActivity for request code 7710. Code 109 shows a
     * containment notice, and other codes show the server message.
     */
    private void getAdapk() {
        JSONObject confObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject confBoject = new JSONObject();
            // The request JSON nests as body.advertisement with gameId 9001, adType and a
            // taskSignInInfo whose signInTaskFlag is false; a JSONException only logs and sends
            // whatever was built.
            confBoject.put("gameId", 9001);
            confBoject.put("adType", adType);
            JSONObject singInfoObject = new JSONObject();
            singInfoObject.put("signInTaskFlag", false);
            confBoject.put("taskSignInInfo", singInfoObject);
            body.put("advertisement", confBoject);
            confObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Public params are added to the plain JSON first, and the result passes through
        // RSAUtils.getEntryData, which builds the string sent to the API.
        String requestJson = RSAUtils.getEntryData(RetrofitManager.addPublicParams(confObject));
        // Captures the position at request time, so the reply uses that image even if the user
        // swipes before it arrives.
        final int tappedIndex = index;
        Call<ApkAdBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getAdapk(requestJson);
        call.enqueue(new Callback<ApkAdBean>() {
            @Override
            public void onResponse(Call<ApkAdBean> call, Response<ApkAdBean> response) {
                ApkAdBean apkAdBean = response.body();
                if (apkAdBean == null) {
                    return;
                }
                if (apkAdBean.getCode() == 200) {
                    adUpId = apkAdBean.getAdvertisement().getAdUpId();
                    bundle = new Bundle();
                    // An originalFlag of 0 on the image sends the fixed author id "guanfang"; any
                    // other value sends the image's own author id.
                    if (CommunityListBean.getImgList().get(tappedIndex).getOriginalFlag() == 0) {
                        bundle.putString("authorId", "guanfang");
                    } else {
                        bundle.putString("authorId", CommunityListBean.getImgList().get(tappedIndex).getAuthorId());
                    }
                    bundle.putInt("adType", adType);
                    bundle.putString("adUpId", adUpId);
                    bundle.putInt("storeType", 1);
                    bundle.putInt("id", CommunityListBean.getImgList().get(tappedIndex).getId());
                    IntentUtil.startForResult(HeadDetailActivity.this, AdvertisingActivity.class, 7710, bundle);
                } else if (apkAdBean.getCode() == 109) {
                    ContainmentUtil.showContainment(HeadDetailActivity.this, apkAdBean.getResMsg());
                } else {
                    ToastUtil.showToast(apkAdBean.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<ApkAdBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the ad screen launched with 7710 counts; a cancel or
        // another request code does nothing here.
        if (requestCode == 7710 && resultCode == RESULT_OK) {
            // Missing extras read as false, so a return without the flag is treated as an invalid
            // reward.
            boolean isRewardValid = data.getBooleanExtra("isRewardValidArrivde", false);
            // A logged-in user with a non-empty onlyId goes through the server reward check. Other
            // users get the download prompt only when the ad reported a valid reward.
            if (UserManager.getUser(this) != null && !TextUtils.isEmpty(UserManager.getUser(this).getOnlyId())) {
                getShowRewardApk(isRewardValid);
            } else {
                if (isRewardValid) {
                    showPop();
                }
            }
        }
    }

    /**
     * Sends only the public params; a failure or a non-200 reply leaves vipFlag unchanged.
     */
    private void getVip() {
        String requestJson = RSAUtils.getEntryData(RetrofitManager.addPublicParams(new JSONObject()));
        Call<VipShowBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getVip(requestJson);
        call.enqueue(new Callback<VipShowBean>() {
            @Override
            public void onResponse(Call<VipShowBean> call, Response<VipShowBean> response) {
                VipShowBean vipShowBean = response.body();
                if (vipShowBean == null) {
                    return;
                }
                if (vipShowBean.getCode() == 200) {
                    // Membership needs both a non-null vipInfo and vipStatus equal to 1; any other
                    // value resets vipFlag to 0.
                    if (vipShowBean.getVipInfo() != null && vipShowBean.getVipInfo().getVipStatus() == 1) {
                        vipFlag = 1;
                    } else {
                        vipFlag = 0;
                    }
                }
            }

            @Override
            public void onFailure(Call<VipShowBean> call, Throwable t) {
            }
        });
    }

    /**
     * Asks the server whether watching the ad earns a bonus. With bonusFlag 1 a gold dialog shows
     * the amount, and both its buttons claim it. Otherwise isRewardValid decides whether the plain
     * download prompt appears.
     */
    private void getShowRewardApk(boolean isRewardValid) {
        String requestJson = RSAUtils.getEntryData(RetrofitManager.addPublicParams(new JSONObject()));
        Call<AdRecieveGoldBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getShowRewardApk(requestJson);
        call.enqueue(new Callback<AdRecieveGoldBean>() {
            @Override
            public void onResponse(Call<AdRecieveGoldBean> call, Response<AdRecieveGoldBean> response) {
                AdRecieveGoldBean adRecieveGoldBean = response.body();
                if (adRecieveGoldBean == null) {
                    return;
                }
                if (adRecieveGoldBean.getCode() == 200) {
                    if (adRecieveGoldBean.getBonusFlag() == 1) {
                        View view = LayoutInflater.from(HeadDetailActivity.this).inflate(R.layout.pop_receive_gold, null);
                        Dialog bgSetDialog = DialogUtils.showCenterDialog(HeadDetailActivity.this, view);
                        // Non-cancelable so the dialog can only close through its two buttons,
                        // each of which claims the reward.
                        bgSetDialog.setCancelable(false);
                        TextView tv_agree = view.findViewById(R.id.tv_agree);//确定
                        ImageView iv_close = view.findViewById(R.id.iv_close);
                        TextView tv_num = view.findViewById(R.id.tv_num);
                        tv_num.setText("" + adRecieveGoldBean.getSpecies());
                        tv_agree.setText("下载图片");
                        tv_agree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bgSetDialog.dismiss();
                                // Claims the bonus before saving. A non-zero image id registers
                                // the install first and saves only after that reply is 200, while
                                // id 0 saves at once.
                                getReward(adRecieveGoldBean.getSpecies());
                                // Reads index at click time, not the position the ad was shown
                                // for, so a swipe in between changes which image is saved.
                                if (CommunityListBean.getImgList().get(index).getId() != 0) {
                                    getInstall();
                                } else {
                                    getDownload();
                                }
                            }
                        });
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing still claims the bonus but saves nothing.
                                getReward(adRecieveGoldBean.getSpecies());
                                bgSetDialog.dismiss();
                            }
                        });
                    } else {
                        if (isRewardValid) {
                            showPop();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdRecieveGoldBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * Non-cancelable prompt shown without a bonus; its download button follows the same id rule,
     * install first for a non-zero id and a direct save for 0.
     */
    private void showPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_receive_gold_set, null);
        Dialog bgSetDialog = DialogUtils.showCenterDialog(this, view);
        bgSetDialog.setCancelable(false);
        TextView iv_sure = view.findViewById(R.id.tv_agree);//确定
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_contet = view.findViewById(R.id.tv_contet);
        iv_sure.setText("下载图片");
        tv_contet.setText("使用图片");
        iv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                if (CommunityListBean.getImgList().get(index).getId() != 0) {
                    getInstall();
                } else {
                    getDownload();
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
    }

    /**
     * Claims a bonus of the given species amount under gameId 9001 and the adUpId stored by the
     * last successful getAdapk. Only non-200 replies give feedback, shown as a toast.
     */
    private void getReward(int species) {
        JSONObject confObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject nleeBonus = new JSONObject();
            nleeBonus.put("species", species);
            JSONObject nleeGameConfig = new JSONObject();
            nleeGameConfig.put("gameId", 9001);
            nleeGameConfig.put("adUpId", adUpId);
            body.put("nleeBonus", nleeBonus);
            body.put("nleeGameConfig", nleeGameConfig);
            confObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestJson = RSAUtils.getEntryData(RetrofitManager.addPublicParams(confObject));
        Call<CodeBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getReward(requestJson);
        call.enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean codeBean = response.body();
                if (codeBean == null) {
                    return;
                }
                if (codeBean.getCode() != 200) {
                    ToastUtil.showToast(codeBean.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * 保存图片
     */
    private void getDownload() {
        // The choice rests on the query-free URL ending in "gif". GIFs are fetched as a raw file
        // through downloadOnly. Everything else is decoded to a Bitmap and written to the gallery.
        if (CommunityListBean.getImgList().get(index).getImageUrl().split("\\?")[0].endsWith("gif")) {
            Glide.with(this).asFile().load(CommunityListBean.getImgList().get(index).getImageUrl().split("\\?")[0]).downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File file, Transition<? super File> transition) {
                }
            });
        } else {
            Glide.with(this).asBitmap().load(CommunityListBean.getImgList().get(index).getImageUrl().split("\\?")[0]).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                    // ImageSaver returning non-null counts as success, so a null result gives the
                    // failure toast.
                    ToastUtil.showToast(ImageSaver.saveBitmapToGallery(HeadDetailActivity.this, resource) != null ? "保存成功" : "保存失败");
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }
            });
        }
    }

    /**
     * Registers the current image id with the store endpoint and starts the save only on code 200.
     * A null body or another code ends silently, and a network failure shows a toast.
     */
    private void getInstall() {
        JSONObject confObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject storeConfig = new JSONObject();
            storeConfig.put("id", CommunityListBean.getImgList().get(index).getId());
            body.put("storeConfig", storeConfig);
            confObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestJson = RSAUtils.getEntryData(RetrofitManager.addPublicParams(confObject));
        Call<CodeBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getInstall(requestJson);
        call.enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean codeBean = response.body();
                if (codeBean == null) {
                    return;
                }
                if (codeBean.getCode() == 200) {
                    getDownload();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * 分享
     */
    private void getShare() {
        //分享
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        // Five share targets, each acting on wUrl, which onPageSelected and grid taps keep
        // pointing at the image on screen.
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        LinearLayout ll_friend = view.findViewById(R.id.ll_friend);
        LinearLayout ll_qq = view.findViewById(R.id.ll_qq);
        LinearLayout ll_qq_space = view.findViewById(R.id.ll_qq_space);
        LinearLayout ll_copy = view.findViewById(R.id.ll_copy);

        final Dialog dialog = DialogUtils.showBottomDialog(this, view);
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Loads a 300 by 300 bitmap first. A wUrl ending in "gif" is still shared by URL
                // as an animated emoji, while other images share the decoded bitmap.
                Glide.with(HeadDetailActivity.this).asBitmap()
                        .load(wUrl)
                        .override(300, 300)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                                if (wUrl.endsWith("gif")) {
                                    ShareUtil.wxDyEmojiShare(HeadDetailActivity.this, wUrl);
                                } else {
                                    ShareUtil.wxEmojiShare(resource);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }
                        });
            }
        });

        ll_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Glide.with(HeadDetailActivity.this).asBitmap()
                        .load(wUrl)
                        .override(300, 300)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                                // Shares to the WeChat moments channel with type 1, the URL, the
                                // small bitmap and the author name as text.
                                ShareUtil.wechatShare(1, wUrl, resource, CommunityListBean.getAuthorName());
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }
                        });
            }
        });

        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //QQ
                Glide.with(HeadDetailActivity.this).asFile()
                        .load(wUrl)
                        .into(new CustomTarget<File>() {
                            @Override
                            public void onResourceReady(@NonNull final File resource, @Nullable Transition<? super File> transition) {
                                ShareUtil.qqEmojiShare(HeadDetailActivity.this, resource.getPath());
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        });

        ll_qq_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QZone needs no prior load; the same URL goes in both the link and image
                // arguments, with the author name as text.
                ShareUtil.qZoneShare(HeadDetailActivity.this, wUrl, wUrl, CommunityListBean.getAuthorName());
                dialog.dismiss();
            }
        });

        ll_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the query-free URL of the current image; the sheet stays open after this
                // action.
                CopyUtil.copy(HeadDetailActivity.this, wUrl);
                ToastUtil.showToast("已复制到粘贴板");
            }
        });
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps wUrl and index in step with the page on screen, whether a swipe or setCurrentItem
        // selected it.
        wUrl = imgLists.get(position).getImageUrl().split("\\?")[0];
        index = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Position of the image on screen; every handler that acts on "the current image" reads it
     * from here.
     */
    private int index;
    /**
     * URL of the current image with its query string removed, used by all share targets.
     */
    private String wUrl;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    ComListAdapter homeListAdapter;
    Bundle bundle;

    /**
     * The post passed in through the intent, holding the image list and the author and id fields
     * shown in the info sheet.
     */
    CommunityBean.CommunityListBean CommunityListBean;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_zan)
    ImageView ivZan;

    private int zanFlag = 0;
    private int id;
    @BindView(R.id.ll_see)
    LinearLayout llSee;
    List<CommunityBean.CommunityListBean.ImgListBean> imgLists = new ArrayList<>();
    ImageView root;
    /**
     * Ad id from the last successful getAdapk, sent back later by getReward.
     */
    private String adUpId;
    /**
     * Ad type chosen in the confirm tap: 0 for VIP-plate images, 3 for the rest.
     */
    private int adType;
    private int beginIndex;
    /**
     * 1 when getVip saw vipStatus 1, otherwise 0.
     */
    private int vipFlag;
    private int seeFlag;

    private void showCopy() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_copy, null);
        Dialog bgSetDialog = DialogUtils.showCenterDialog(this, view);
        TextView tv_text = view.findViewById(R.id.tv_text);
        // The notice embeds the author name in a fixed sentence; the bracketed guide title is the
        // part made clickable.
        String contentStr = "本图片来自" + CommunityListBean.getAuthorName() + "用户投稿，如侵犯了您的权益，您可以联系用户协商或点击举报进行举报至平台，您也可以根据《版权问题投诉指引》给我们发邮件进行举报。";
        SpannableString span = new SpannableString(contentStr);
        // The title is part of contentStr, so indexOf finds it; the span covers its 10 characters,
        // brackets included.
        int startIndex2 = contentStr.indexOf("《版权问题投诉指引》");
        int colorEnd2 = startIndex2 + 10;
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3ADAFB"));

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "版权问题举报指引");
                bundle.putString("web_view_url", "https://wallpaper-app.example/complain.html");
                IntentUtil.overlay(HeadDetailActivity.this, WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //去掉下划线
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };
        // Both spans share one range; INCLUSIVE_EXCLUSIVE lets text inserted at the start join the
        // span but not text at the end.
        span.setSpan(clickableSpan, startIndex2, colorEnd2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //设置点击事件
        span.setSpan(colorSpan, startIndex2, colorEnd2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tv_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_text.setText(span);

        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
    }

    /**
     * 举报弹窗
     */
    private void showReport() {
        // Bottom sheet with four report reasons: the first opens the full report form, and the
        // other three send a quick complaint of type 1, 2 or 3.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_set_report, null);
        Dialog bgSetDialog = DialogUtils.showBottomDialog(this, view);
        TextView tv_report1 = view.findViewById(R.id.tv_report1);
        TextView tv_report2 = view.findViewById(R.id.tv_report2);
        TextView tv_report3 = view.findViewById(R.id.tv_report3);
        TextView tv_report4 = view.findViewById(R.id.tv_report4);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_report1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                Bundle bundle = new Bundle();
                // The post id is passed as a String here, while getReport sends the same id as a
                // JSON value.
                bundle.putString("communityId", CommunityListBean.getId() + "");
                IntentUtil.overlay(HeadDetailActivity.this, ComReportActivity.class, bundle);
            }
        });
        tv_report2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                getReport(1);
            }
        });
        tv_report3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                getReport(2);
            }
        });
        tv_report4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                getReport(3);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
    }

    /**
     * Sends a quick complaint for this post with the given type. The loading dialog opens before
     * the request and closes in both callbacks.
     */
    private void getReport(int reportType) {
        mMiniLoadingDialog.show();
        JSONObject confObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject confBoject = new JSONObject();
            confBoject.put("communityId", CommunityListBean.getId());
            confBoject.put("communityType", reportType);
            body.put("communityComplaint", confBoject);
            confObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the JSON before public params are added and before it goes through RSAUtils.
        Log.e("Bizhi", confObject.toString());
        String requestJson = RSAUtils.getEntryData(RetrofitManager.addPublicParams(confObject));
        Call<CodeBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getReport(requestJson);
        call.enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                // Dismisses before the null check so an empty reply still closes the loading
                // dialog.
                mMiniLoadingDialog.dismiss();
                CodeBean codeBean = response.body();
                if (codeBean == null) {
                    return;
                }
                if (codeBean.getCode() == 200) {
                    ToastUtil.showToast("提交成功");
                } else {
                    ToastUtil.showToast(codeBean.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                mMiniLoadingDialog.dismiss();
                ToastUtil.showToast(t.getMessage());
            }
        });
    }
}
