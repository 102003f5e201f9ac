/*
 * Shows an avatar image from a list in a swipeable pager, with a three-column grid of the same
 * list beside it, and offers download, like, share, info and report actions for the item on
 * screen. The intent supplies the opened item, a starting page index, a plate and a store type,
 * and initData then fires getVip and the first getData. Each successful load appends to
 * dataDTOList, which backs the grid and, with one page per item, the pager's viewList; index, id
 * and wUrl follow whichever item a grid tap or a swipe selects. A download runs getAdapk,
 * AdvertisingActivity, onActivityResult, optionally getShowRewardApk, then getInstall and
 * getDownload; a VIP user whose opened item's plate contains VIP goes straight to getInstall.
 */
package com.torsalio.wallpaper.activity.detail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.torsalio.wallpaper.activity.advertising.AdvertisingActivity;
import com.torsalio.wallpaper.activity.home.ImageInfoAllActivity;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.activity.home.PicReportActivity;
import com.torsalio.wallpaper.adapter.HeadDetailAdapter;
import com.torsalio.wallpaper.adapter.HeadListAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.AdRecieveGoldBean;
import com.torsalio.wallpaper.bean.ApkAdBean;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.HomeHeadListBean;
import com.torsalio.wallpaper.bean.ImageViewInfo;
import com.torsalio.wallpaper.bean.LikeBean;
import com.torsalio.wallpaper.bean.VipShowBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.previewlibrary.GPreviewBuilder;
import com.torsalio.wallpaper.utils.ContainmentUtil;
import com.torsalio.wallpaper.utils.CopyRightUtil;
import com.torsalio.wallpaper.utils.CopyUtil;
import com.torsalio.wallpaper.utils.DateUtil;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the pager's page-change listener in getData, so swipes keep index, id, wUrl and
 * the like icon in step with the page shown.
 */
public class HeadAllDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.ll_see)
    LinearLayout ll_see;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Backs the grid adapter and runs parallel to viewList: page i in viewList shows item i here.
     * Loads append to it, and the opened item is inserted at position 0 when a load finds it
     * missing.
     */
    ArrayList<HomeHeadListBean.HeadImageStoreListBean> dataDTOList = new ArrayList<>();
    /**
     * The item the activity was opened with. It decides whether ll_see shows and whether a VIP
     * user skips the ad, and getData makes sure it is in dataDTOList.
     */
    HomeHeadListBean.HeadImageStoreListBean headImageStoreListBean;
    HeadListAdapter homeListAdapter;
    Bundle bundle;
    /**
     * Pager pages, one per dataDTOList item from position 0 up. getData only adds pages for items
     * past its current size, so earlier pages and their image loads are kept across loads.
     */
    List<View> viewList = new ArrayList<>();

    /**
     * storeType and wPlate come from the intent and are only sent as filters in getData; the other
     * requests send their own fixed storeType of 1.
     */
    private int storeType;
    /**
     * Server page to fetch next, seeded from the intent. Load-more adds 1 before getData, and a
     * failed or non-200 load subtracts it again, so the next attempt asks for the same page.
     */
    private int beginIndex;
    private String wPlate;
    /**
     * Image URL of the item at index, cut at its first '?', used by every share target.
     */
    private String wUrl;
    /**
     * Position of the item on screen in both dataDTOList and viewList. Grid taps, onPageSelected
     * and the first load set it, and the actions read it when they run.
     */
    private int index;
    /**
     * Id of the item at index, sent by getCollect and getInstall.
     */
    private int id;
    /**
     * Like state to apply. onViewClick sets it to the opposite of the icon's current state, and
     * getCollect writes it into the item once the server answers 200.
     */
    private int zanFlag = 0;
    // window size compared with the list size after a load
    private int pageNum = 12;
    /**
     * Taken from the last successful getAdapk response and sent back by getReward.
     */
    private String adUpId;
    /**
     * 0 for items whose originalFlag is 0 and 3 otherwise. It is sent in getAdapk and passed on to
     * AdvertisingActivity.
     */
    private int adType;
    /**
     * Becomes 1 only after getVip gets code 200 with a vipInfo whose vipStatus is 1. It is 0 until
     * that response arrives, so early taps on ll_confirm go through the ad.
     */
    private int vipFlag;

    private ImageView root;

    @Override
    protected int initLayout() {
        return R.layout.activity_head_all_detail;
    }

    @Override
    protected void initView() {
        // The starting intent must carry extras, and the opened item must be under
        // HeadImageStoreListBean because it is dereferenced just below; getInt gives 0 for a
        // missing beginIndex or storeType.
        beginIndex = getIntent().getExtras().getInt("beginIndex");
        headImageStoreListBean = (HomeHeadListBean.HeadImageStoreListBean) getIntent().getExtras().getSerializable("HeadImageStoreListBean");
        wPlate = getIntent().getExtras().getString("wPlate");
        storeType = getIntent().getExtras().getInt("storeType");

        tvTitle.setVisibility(View.GONE);
        // Only items with a nonzero originalFlag keep ll_see, which opens the item's community
        // page.
        if (headImageStoreListBean.getOriginalFlag() == 0) {
            ll_see.setVisibility(View.GONE);
        }
        RefreshInitUtils.initFresh(smartRefreshLayout, null, classicsFooter);

        //列表
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The grid and the pager read the same dataDTOList, so a grid position is also a pager
        // position.
        homeListAdapter = new HeadListAdapter(dataDTOList, R.layout.item_emoji_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Sets the same fields onPageSelected sets, then moves the pager. The like icon
                // follows the item's likeType, with 0 shown as not selected.
                index = i;
                // Cuts the URL at the first '?', so a.jpg?w=200 becomes a.jpg, and a URL with no
                // '?' is kept whole.
                wUrl = dataDTOList.get(index).getImageUrl().split("\\?")[0];
                id = dataDTOList.get(index).getId();
                if (dataDTOList.get(index).getLikeType() == 0) {
                    ivZan.setSelected(false);
                } else {
                    ivZan.setSelected(true);
                }
                viewPager.setCurrentItem(index);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so getData asks for the next page; getData's failure
                // paths step it back.
                beginIndex += 1;
                getData();
            }
        });

    }

    @Override
    protected void initData() {
        // The two requests are asynchronous and independent, so vipFlag may be set before or after
        // the first page arrives.
        getVip();
        getData();
    }

    /**
     * Dispatches the six action views; apart from back, every branch works on the item at index.
     */
    @OnClick({R.id.iv_back, R.id.ll_confirm, R.id.ll_see, R.id.ll_info, R.id.ll_zan, R.id.ll_share})
    public void onViewClick(View view) {
        // Until viewList holds a page at index, only back does anything.
        if (index >= viewList.size()) {
            if (view.getId() == R.id.iv_back) {
                finish();
            }
            return;
        }
        root = viewList.get(index).findViewById(R.id.root);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_confirm:
                // For a VIP user, when the plate of the item the activity was opened with contains
                // VIP, the ad step is skipped and getInstall starts the download at once.
                if (vipFlag == 1) {
                    if (headImageStoreListBean.getImagePlate().contains("VIP")) {
                        getInstall();
                        return;
                    }
                }
                // The ad type depends on the current item's originalFlag, not on the opened
                // item's.
                if (dataDTOList.get(index).getOriginalFlag() == 0) {
                    adType = 0;
                } else {
                    adType = 3;
                }
                getAdapk();
                break;
            case R.id.ll_info:
                showInfo();
                break;
            case R.id.ll_zan:
                // zanFlag is the target state, the reverse of what the icon shows now; the icon
                // itself changes only when getCollect succeeds.
                if (ivZan.isSelected()) {
                    zanFlag = 0;
                } else {
                    zanFlag = 1;
                }
                getCollect();
                break;
            case R.id.ll_share:
                getShare();
                break;
            case R.id.ll_see:
                Bundle bundle = new Bundle();
                // Reads communityId from the adapter's data at the same index the pager uses.
                bundle.putString("id", homeListAdapter.getData().get(index).getCommunityId());
                IntentUtil.overlay(HeadAllDetailActivity.this, CommunityDetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Requests page beginIndex for plate wPlate and store type storeType, appends the result and
     * rebuilds the pager. The JSON is body.searchCriteria {beginIndex, pageNum} and
     * body.imageStoreConfig {storeType, imagePlate}, passed through
     * RetrofitManager.addPublicParams and RSAUtils.getEntryData before sending.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            // Always 12 here. The pageNum field is only compared with the list size after the
            // load.
            searchCriteria.put("pageNum", 12);
            JSONObject imageStoreConfig = new JSONObject();
            imageStoreConfig.put("storeType", storeType);
            imageStoreConfig.put("imagePlate", wPlate);
            body.put("searchCriteria", searchCriteria);
            body.put("imageStoreConfig", imageStoreConfig);
            jsonObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("wnnananana", jsonObject.toString());
        String params = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowHeadImage(params).enqueue(new Callback<HomeHeadListBean>() {
            @Override
            public void onResponse(@NonNull Call<HomeHeadListBean> call, @NonNull Response<HomeHeadListBean> response) {
                HomeHeadListBean homeHeadListBean = response.body();
                if (homeHeadListBean == null) return;
                if (homeHeadListBean.getCode() == 200) {
                    // An empty page marks the footer as having no more data. The rest of the
                    // branch still runs, so the current item's fields and the pager are refreshed
                    // anyway.
                    if (homeHeadListBean.getImageStoreList().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    dataDTOList.addAll(homeHeadListBean.getImageStoreList());
                    // contains relies on the bean's equals. Example: the first page returns 12
                    // items without the opened one, so it goes in at 0, the list holds 13 items
                    // and pageNum becomes 13.
                    if (!dataDTOList.contains(headImageStoreListBean)) {
                        dataDTOList.add(0, headImageStoreListBean);
                        pageNum = 13;
                    }
                    homeListAdapter.notifyDataSetChanged();
                    // Before any page exists the whole list is searched, so index becomes the
                    // opened item's list position. Later loads keep index where it is.
                    for (int i = 0; viewList.isEmpty() && i < dataDTOList.size(); i++) {
                        if (headImageStoreListBean.getId() == dataDTOList.get(i).getId()) {
                            index = i;
                            break;
                        }
                    }
                    // After a load, id names the item at index.
                    id = dataDTOList.get(index).getId();
                    wUrl = dataDTOList.get(index).getImageUrl().split("\\?")[0];
                    if (dataDTOList.get(index).getLikeType() == 0) {
                        ivZan.setSelected(false);
                    } else {
                        ivZan.setSelected(true);
                    }
                    // Either branch appends one page per list item past viewList.size().
                    // Continuing the example: 13 >= 13 builds pages 0 to 12, and a second page of
                    // 12 items grows the list to 25 and adds pages 13 to 24.
                    if (dataDTOList.size() >= pageNum) {
                        for (int i = viewList.size(); i < dataDTOList.size(); i++) {
                            View inflate = View.inflate(HeadAllDetailActivity.this, R.layout.layout_head_detail, null);
                            ImageView root = inflate.findViewById(R.id.root);
                            // Each page starts its image load through GlideUtil when it is
                            // created, using the URL cut at its first '?'.
                            GlideUtil.GlideUrlChatImg(dataDTOList.get(i).getImageUrl().split("\\?")[0], root);
                            viewList.add(inflate);
                            // finalI fixes the position for this page's click, so tapping it opens
                            // the preview at its own item even after index has moved.
                            int finalI = i;
                            root.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    seeMaxImg(finalI);
                                }
                            });
                        }
                    } else {
                        // With fewer items than the window, every list item without a page gets one.
                        for (int i = viewList.size(); i < dataDTOList.size(); i++) {
                            View inflate = View.inflate(HeadAllDetailActivity.this, R.layout.layout_head_detail, null);
                            ImageView root = inflate.findViewById(R.id.root);
                            GlideUtil.GlideUrlChatImg(dataDTOList.get(i).getImageUrl().split("\\?")[0], root);
                            viewList.add(inflate);
                            int finalI = i;
                            root.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    seeMaxImg(finalI);
                                }
                            });
                        }
                    }
                    // A new adapter over the same viewList is set after every successful load, and
                    // the pager is then sent back to index.
                    HeadDetailAdapter headDetailAdapter = new HeadDetailAdapter(viewList);
                    viewPager.setAdapter(headDetailAdapter);
                    viewPager.setOnPageChangeListener(HeadAllDetailActivity.this);
                    viewPager.setCurrentItem(index);
                    // A non-empty page clears the no-more-data state, so load-more stays
                    // available.
                    if (homeHeadListBean.getImageStoreList().size() != 0) {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                } else {
                    // A non-200 code undoes the load-more increment; finishLoadMore below still
                    // runs.
                    beginIndex -= 1;
                }
                // Runs after both 200 and non-200 codes, so the footer stops its loading state.
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(@NonNull Call<HomeHeadListBean> call, @NonNull Throwable t) {
                // A network failure steps back the page counter just as a non-200 code does.
                beginIndex -= 1;
                smartRefreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * Opens the full-screen preview over every item, starting at position i. Each URL is cut at
     * its first '?', and the whole dataDTOList goes along in the bundle for ImageInfoAllActivity.
     */
    private void seeMaxImg(int i) {
        List<ImageViewInfo> imageInfo = new ArrayList<>();
        for (int j = 0; j < dataDTOList.size(); j++) {
            ImageViewInfo imageViewInfo = new ImageViewInfo();
            imageViewInfo.setUrl(dataDTOList.get(j).getImageUrl().split("\\?")[0]);
            imageInfo.add(imageViewInfo);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataDTOList", dataDTOList);
        GPreviewBuilder.from(HeadAllDetailActivity.this)
                .to(ImageInfoAllActivity.class, bundle)
                .setData(imageInfo)
                .setSingleFling(true)
                .setSingleShowType(false)
                .setCurrentIndex(i)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    private void showInfo() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_info, null);
        DialogUtils.showBottomDialog(this, view);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvId = view.findViewById(R.id.tv_id);
        TextView tvPhotoId = view.findViewById(R.id.tv_photo_id);
        TextView tvTime = view.findViewById(R.id.tv_time);
        ImageView iv = view.findViewById(R.id.iv_head);
        TextView ivReport = view.findViewById(R.id.iv_report);
        ImageView ivCopyRight = view.findViewById(R.id.iv_question);
        GlideUtil.GlideCircularImg(dataDTOList.get(index).getHeadImg(), iv);
        tvName.setText(dataDTOList.get(index).getAuthorName());
        tvId.setText("用户ID:" + dataDTOList.get(index).getInvitationCode());
        tvPhotoId.setText("图片ID:" + dataDTOList.get(index).getId());
        // Without a createTime the time row is hidden instead of being shown empty.
        if (dataDTOList.get(index).getCreateTime() != null) {
            tvTime.setText("时间:" + DateUtil.EtoTime(dataDTOList.get(index).getCreateTime()));
        } else {
            tvTime.setVisibility(View.GONE);
        }

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", dataDTOList.get(index).getAuthorId());
                bundle.putString("headImg", dataDTOList.get(index).getHeadImg());
                bundle.putString("userName", dataDTOList.get(index).getAuthorName());
                bundle.putString("invitationCode", dataDTOList.get(index).getInvitationCode());
                IntentUtil.overlay(HeadAllDetailActivity.this, PersonHomeActivity.class, bundle);
            }
        });

        ivReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReport();
            }
        });

        ivCopyRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CopyRightUtil.showCopy(HeadAllDetailActivity.this, dataDTOList.get(index).getAuthorName());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 7710 is the request code getAdapk starts AdvertisingActivity with; only an OK result
        // goes on toward the download.
        if (requestCode == 7710 && resultCode == RESULT_OK) {
            // A user with a non-empty onlyId goes through the reward request first, which itself
            // ends in getInstall. Anyone else goes straight to getInstall.
            if (UserManager.getUser(this) != null && !TextUtils.isEmpty(UserManager.getUser(this).getOnlyId())) {
                getShowRewardApk();
            } else {
                getInstall();
            }
        }
    }

    /**
     * Sends only the public parameters. Non-200 codes and failures leave vipFlag as it was.
     */
    private void getVip() {
        JSONObject jsonObject = new JSONObject();
        String params = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getVip(params).enqueue(new Callback<VipShowBean>() {
            @Override
            public void onResponse(@NonNull Call<VipShowBean> call, @NonNull Response<VipShowBean> response) {
                VipShowBean vipShowBean = response.body();
                if (vipShowBean == null) return;
                if (vipShowBean.getCode() == 200) {
                    if (vipShowBean.getVipInfo() != null && vipShowBean.getVipInfo().getVipStatus() == 1) {
                        vipFlag = 1;
                    } else {
                        vipFlag = 0;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<VipShowBean> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Asks for an ad of type adType. Code 200 keeps adUpId and opens AdvertisingActivity for
     * result 7710 with the tapped item's details, code 109 shows the returned message through
     * ContainmentUtil, and any other code shows it as a toast.
     */
    private void getAdapk() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject advertisement = new JSONObject();
            advertisement.put("gameId", 9001);
            advertisement.put("adType", adType);
            JSONObject taskSignInInfo = new JSONObject();
            taskSignInInfo.put("signInTaskFlag", false);
            advertisement.put("taskSignInInfo", taskSignInInfo);
            body.put("advertisement", advertisement);
            jsonObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String params = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        // Captures index at tap time, so the bundle describes the tapped item even if the pager
        // moves before the response.
        final int tappedIndex = index;
        RetrofitManager.getInstance().createReq(RequestApi.class).getAdapk(params).enqueue(new Callback<ApkAdBean>() {
            @Override
            public void onResponse(@NonNull Call<ApkAdBean> call, @NonNull Response<ApkAdBean> response) {
                ApkAdBean apkAdBean = response.body();
                if (apkAdBean == null) return;
                if (apkAdBean.getCode() == 200) {
                    adUpId = apkAdBean.getAdvertisement().getAdUpId();
                    // Kept in the bundle field and handed to AdvertisingActivity. storeType here
                    // is always 1, unlike the intent's storeType used for loading.
                    bundle = new Bundle();
                    bundle.putInt("adType", adType);
                    // Items with originalFlag 0 send a fixed authorId string instead of the item's
                    // own authorId.
                    if (dataDTOList.get(tappedIndex).getOriginalFlag() == 0) {
                        bundle.putString("authorId", "guanfang");
                    } else {
                        bundle.putString("authorId", dataDTOList.get(tappedIndex).getAuthorId());
                    }
                    bundle.putString("adUpId", adUpId);
                    bundle.putInt("storeType", 1);
                    bundle.putInt("id", dataDTOList.get(tappedIndex).getId());
                    IntentUtil.startForResult(HeadAllDetailActivity.this, AdvertisingActivity.class, 7710, bundle);
                } else if (apkAdBean.getCode() == 109) {
                    ContainmentUtil.showContainment(HeadAllDetailActivity.this, apkAdBean.getResMsg());
                } else {
                    ToastUtil.showToast(apkAdBean.getResMsg());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApkAdBean> call, @NonNull Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * Called after a logged-in user returns from the ad. On code 200 with bonusFlag 1 it shows the
     * returned species amount and claims it through getReward, and any code 200 then goes on to
     * getInstall. Other codes and failures end the chain with no download.
     */
    private void getShowRewardApk() {
        JSONObject jsonObject = new JSONObject();
        String params = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowRewardApk(params).enqueue(new Callback<AdRecieveGoldBean>() {
            @Override
            public void onResponse(@NonNull Call<AdRecieveGoldBean> call, @NonNull Response<AdRecieveGoldBean> response) {
                AdRecieveGoldBean adRecieveGoldBean = response.body();
                if (adRecieveGoldBean == null) return;
                if (adRecieveGoldBean.getCode() == 200) {
                    if (adRecieveGoldBean.getBonusFlag() == 1) {
                        View view = LayoutInflater.from(HeadAllDetailActivity.this).inflate(R.layout.pop_receive_gold_new, null);
                        Dialog bgSetDialog = DialogUtils.showCenterDialog(HeadAllDetailActivity.this, view);
                        // The dialog closes itself 2000 ms after it opens, whether or not
                        // getReward has answered.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bgSetDialog.dismiss();
                            }
                        }, 2000);
                        TextView tvNum = view.findViewById(R.id.tv_num);
                        tvNum.setText("+" + adRecieveGoldBean.getSpecies() + "金币");
                        getReward(adRecieveGoldBean.getSpecies());
                    }
                    getInstall();

                }
            }

            @Override
            public void onFailure(@NonNull Call<AdRecieveGoldBean> call, @NonNull Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * Shows a dialog that back presses and outside taps cannot close. Only the confirm button,
     * which goes on to getInstall, or the close icon dismisses it.
     */
    private void showPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_receive_gold_set, null);
        Dialog bgSetDialog = DialogUtils.showCenterDialog(this, view);
        bgSetDialog.setCancelable(false);
        TextView tvConfirm = view.findViewById(R.id.tv_agree);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvCont = view.findViewById(R.id.tv_contet);
        tvCont.setText("使用头像");
        tvConfirm.setText("下载头像");

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
                getInstall();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
            }
        });

    }

    /**
     * Reports the species amount together with the adUpId of the last ad request. Only a non-200
     * code is shown to the user; success is silent.
     */
    private void getReward(int species) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject nleeBonus = new JSONObject();
            nleeBonus.put("species", species);
            JSONObject nleeGameConfig = new JSONObject();
            nleeGameConfig.put("gameId", 9001);
            nleeGameConfig.put("adUpId", adUpId);
            body.put("nleeBonus", nleeBonus);
            body.put("nleeGameConfig", nleeGameConfig);
            jsonObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String params = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getReward(params).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(@NonNull Call<CodeBean> call, @NonNull Response<CodeBean> response) {
                CodeBean codeBean = response.body();
                if (codeBean == null) return;
                if (codeBean.getCode() != 200) {
                    ToastUtil.showToast(codeBean.getResMsg());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CodeBean> call, @NonNull Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * Saves the item at index as it is when this runs, after the install response rather than at
     * the tap. A URL ending in gif after the cut, such as x.gif?w=1 becoming x.gif, is fetched as
     * a file and saved with saveGifToGallery, so the file is stored as fetched; any other URL is
     * decoded to a Bitmap. The toast reports whether the saver returned non-null.
     */
    private void getDownload() {
        if (dataDTOList.get(index).getImageUrl().split("\\?")[0].endsWith("gif")) {
            Glide.with(this).asFile().load(dataDTOList.get(index).getImageUrl().split("\\?")[0])
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            ToastUtil.showToast(ImageSaver.saveGifToGallery(HeadAllDetailActivity.this, resource) != null ? "保存成功" : "保存失败");
                        }
                    });
        } else {
            Glide.with(this).asBitmap().load(dataDTOList.get(index).getImageUrl().split("\\?")[0]).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    ToastUtil.showToast(ImageSaver.saveBitmapToGallery(HeadAllDetailActivity.this, resource) != null ? "保存成功" : "保存失败");
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }
            });
        }
    }

    /**
     * Sends storeType 1 and the current id. The request carries no like state, and only a code-200
     * reply applies zanFlag to the item and the icon; other codes change nothing.
     */
    private void getCollect() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject storeConfig = new JSONObject();
            storeConfig.put("storeType", 1);
            storeConfig.put("id", id);
            body.put("storeConfig", storeConfig);
            jsonObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getCollect(params).enqueue(new Callback<LikeBean>() {
            @Override
            public void onResponse(@NonNull Call<LikeBean> call, @NonNull Response<LikeBean> response) {
                LikeBean likeBean = response.body();
                if (likeBean == null) return;
                if (likeBean.getCode() == 200) {
                    // The entry keeps the new state for when the pager comes back to it.
                    dataDTOList.get(index).setLikeType(zanFlag);
                    if (zanFlag == 0) {
                        ivZan.setSelected(false);
                    } else {
                        ivZan.setSelected(true);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LikeBean> call, @NonNull Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }


    /**
     * Sends the current id and, on code 200, starts getDownload. getDownload is called from
     * nowhere else in this activity, so every download passes through here; other codes end
     * silently.
     */
    private void getInstall() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject storeConfig = new JSONObject();
            storeConfig.put("id", id);
            body.put("storeConfig", storeConfig);
            jsonObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getInstall(params).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(@NonNull Call<CodeBean> call, @NonNull Response<CodeBean> response) {
                CodeBean codeBean = response.body();
                if (codeBean == null) return;
                if (codeBean.getCode() == 200) {
                    getDownload();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CodeBean> call, @NonNull Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * Offers five targets in a bottom dialog, each using wUrl, the cut URL of the current item.
     * Every target except the copy row dismisses the dialog.
     */
    private void getShare() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        LinearLayout llWx = view.findViewById(R.id.ll_wx);
        LinearLayout llFriend = view.findViewById(R.id.ll_friend);
        LinearLayout llQQ = view.findViewById(R.id.ll_qq);
        LinearLayout llQQZ = view.findViewById(R.id.ll_qq_space);
        LinearLayout llCopy = view.findViewById(R.id.ll_copy);

        Dialog bgSetDialog = DialogUtils.showBottomDialog(this, view);
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
                // The bitmap is loaded at 300 by 300 in every case, but a URL ending in gif is
                // shared by URL through wxDyEmojiShare, and the bitmap is used only for other
                // images.
                Glide.with(HeadAllDetailActivity.this).asBitmap().load(wUrl).override(300, 300).into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (wUrl.endsWith("gif")) {
                            ShareUtil.wxDyEmojiShare(HeadAllDetailActivity.this, wUrl);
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

        llFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();

                // Shares the 300 by 300 bitmap together with the URL and the current item's author
                // name.
                Glide.with(HeadAllDetailActivity.this).asBitmap().load(wUrl).override(300, 300).into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ShareUtil.wechatShare(1, wUrl, resource, dataDTOList.get(index).getAuthorName());
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });

            }
        });

        llQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
                // The image is fetched as a file, and its local path is what qqEmojiShare
                // receives.
                Glide.with(HeadAllDetailActivity.this)
                        .asFile()
                        .load(wUrl)
                        .into(new CustomTarget<File>() {
                            @Override
                            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                ShareUtil.qqEmojiShare(HeadAllDetailActivity.this, resource.getPath());
                            }

                            // CustomTarget requires this override; this target keeps no reference
                            // to the file that would need releasing.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        });

        llQQZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // wUrl is passed as both the first and the second URL argument.
                ShareUtil.qZoneShare(HeadAllDetailActivity.this, wUrl, wUrl, dataDTOList.get(index).getAuthorName());
                bgSetDialog.dismiss();
            }
        });

        llCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The copy row is the only target that leaves the dialog open.
                CopyUtil.copy(HeadAllDetailActivity.this, wUrl);
                ToastUtil.showToast("已复制到粘贴板");
            }
        });
    }

    @Override
    public void onPageSelected(int i) {
        index = i;
        wUrl = dataDTOList.get(index).getImageUrl().split("\\?")[0];
        id = dataDTOList.get(index).getId();
        if (dataDTOList.get(index).getLikeType() == 0) {
            ivZan.setSelected(false);
        } else {
            ivZan.setSelected(true);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    /**
     * The first option opens PicReportActivity with the image id as a string. Options two to four
     * call getReport with types 1, 2 and 3, and each option closes the sheet first.
     */
    private void showReport() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_set_report, null);
        Dialog bgSetDialog = DialogUtils.showBottomDialog(this, view);
        TextView tv1 = view.findViewById(R.id.tv_report1);
        TextView tv2 = view.findViewById(R.id.tv_report2);
        TextView tv3 = view.findViewById(R.id.tv_report3);
        TextView tv4 = view.findViewById(R.id.tv_report4);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("imgId", "" + dataDTOList.get(index).getId());
                bundle.putInt("storeType", 1);
                IntentUtil.overlay(HeadAllDetailActivity.this, PicReportActivity.class, bundle);
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
                getReport(1);
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
                getReport(2);
            }
        });
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
                getReport(3);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
            }
        });

    }


    /**
     * Sends the image id, storeType 1 and the chosen type as communityType. mMiniLoadingDialog,
     * inherited from BaseActivity, is shown before the request and dismissed in both callbacks
     * before the body is checked, so a null body still closes it.
     */
    private void getReport(int type) {
        mMiniLoadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject communityComplaint = new JSONObject();
            communityComplaint.put("imgId", dataDTOList.get(index).getId());
            communityComplaint.put("storeType", 1);
            communityComplaint.put("communityType", type);
            body.put("communityComplaint", communityComplaint);
            jsonObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("Bizhi", jsonObject.toString());
        String params = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getReport(params).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(@NonNull Call<CodeBean> call, @NonNull Response<CodeBean> response) {
                mMiniLoadingDialog.dismiss();
                CodeBean codeBean = response.body();
                if (codeBean == null) return;
                if (codeBean.getCode() == 200) {
                    ToastUtil.showToast("提交成功");
                } else {
                    ToastUtil.showToast(codeBean.getResMsg());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CodeBean> call, @NonNull Throwable t) {
                mMiniLoadingDialog.dismiss();
                ToastUtil.showToast(t.getMessage());
            }
        });
    }


}
