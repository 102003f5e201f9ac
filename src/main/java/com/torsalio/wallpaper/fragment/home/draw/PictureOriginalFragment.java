/*
 * Shows a two-column, paged grid of images for one plate (wPlate), mixed with one feed ad and two
 * label rows. A pull to refresh, also started on lazy load, resets the state, requests a feed ad
 * and fetches author, community and comment label rankings. Only when those labels arrive does
 * getData fetch page 0; each load-more then fetches the next page of 12. Ads and label rows go
 * into the same dataDTOList the adapter shows, marked with totalType 4, 1 and 2, and the grid
 * gives the ad at position 10 both columns. beginIndex is shared by paging and item clicks, and it
 * is rolled back when a page request fails.
 */
package com.torsalio.wallpaper.fragment.home.draw;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.detail.HeadAllDetailActivity;
import com.torsalio.wallpaper.adapter.HeadListAdapter;
import com.torsalio.wallpaper.adapter.HotAuthorListAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.AuthorLabelBean;
import com.torsalio.wallpaper.bean.HomeHeadListBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.DensityUtils;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.RefreshInitUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.torsalio.wallpaper.view.AutoPollRecyclerView;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PictureOriginalFragment extends BaseLazyLoadFragment {

    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.header)
    MaterialHeader classicsHeader;

    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;

    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    /**
     * Zero-based page number sent to the server. Load-more raises it before the request, and a
     * failed request lowers it again, so the next load-more asks for the same page. Example: from
     * page 2, load-more asks for 3; on failure it returns to 2, and the next load-more asks for 3
     * again.
     */
    private int beginIndex;
    /**
     * Plate name sent as imageStoreConfig.imagePlate in every page request and handed to the
     * detail screen on item clicks.
     */
    private String wPlate;

    HeadListAdapter homeListAdapter;
    HotAuthorListAdapter hotListAdapter;
    /**
     * Backing list of homeListAdapter. It holds server images plus the inserted ad and label
     * items, so adapter positions count those inserts too.
     */
    private List<HomeHeadListBean.HeadImageStoreListBean> dataDTOList = new ArrayList<>();
    /**
     * Refilled by getShowAuthorLabel on each refresh, before the first page is requested.
     */
    private List<AuthorLabelBean.AuthorLabelRankBean> AuthorLabels = new ArrayList<>();
    private List<AuthorLabelBean.CommunityLabelRankBean> CommunityLabels = new ArrayList<>();
    private List<AuthorLabelBean.CommentLabelRankBean> CommentLabels = new ArrayList<>();

    @BindView(R.id.b_recyclerview)
    AutoPollRecyclerView autoPollRecyclerView;

    private static final int LIST_ITEM_COUNT = 3;


    /**
     * Last loaded feed ad. It is kept so that an ad arriving before the first page can be inserted
     * when that page lands, and it is cleared at the start of every refresh.
     */
    TTFeedAd ttFeedAd;
    // 信息流listener
    private TTAdNative.FeedAdListener mFeedAdListener;

    public String mMediaId = "YOUR_FEED_AD_CODE_ID";
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public PictureOriginalFragment() {
    }

    /**
     * Android re-creates fragments with the no-argument constructor, so wPlate is also kept in the
     * arguments, where initView reads it back.
     */
    public PictureOriginalFragment(String wPlate) {
        this.wPlate = wPlate;
        Bundle args = new Bundle();
        args.putString("wPlate", wPlate);
        setArguments(args);
    }

    @Override
    public void onLazyLoad() {
        // Fires the refresh listener set in initView, which starts the ad request and the
        // label-then-page load chain.
        smartRefreshLayout.autoRefresh();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_original;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            wPlate = getArguments().getString("wPlate");
        }
        // The header and footer are set up before any listener is attached, so the first refresh
        // runs with them in place.
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);


        homeListAdapter = new HeadListAdapter(mActivity, dataDTOList, R.layout.item_head_list);
        recyclerView.setAdapter(homeListAdapter);

        GridLayoutManager gridLayoutManager = getGridLayoutManager();

        recyclerView.setLayoutManager(gridLayoutManager);


        // Sends the current page index, the plate and the tapped item itself to the detail screen.
        // The position indexes dataDTOList directly, so it includes inserted ad and label items.
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("beginIndex",beginIndex);
                bundle.putString("wPlate",wPlate);
                bundle.putSerializable("HeadImageStoreListBean", (Serializable) dataDTOList.get(position));
                IntentUtil.overlay(mActivity, HeadAllDetailActivity.class, bundle);

            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                beginIndex ++;
                getData();

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Order matters here. ttFeedAd is cleared before the new ad request, so an old ad
                // is not put back into the fresh first page. Images are fetched only after the
                // labels arrive, through getShowAuthorLabel.
                ttFeedAd = null;
                initAd();
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();

                getShowAuthorLabel();
            }
        });

    }

    @NonNull
    private GridLayoutManager getGridLayoutManager() {
        // Two columns, where only an ad item sitting at position 10 spans both and every other
        // item takes one. Example: with 13 items where item 10 carries an ad, position 10 returns
        // 2, and positions 9 and 11 return 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //广告占满两列
                if (position == 10 && dataDTOList.size() > 10 && dataDTOList.get(10).getTtFeedAd() != null) {
                    return 2;
                }
                return 1;
            }
        });
        return gridLayoutManager;
    }

    private void initAd() {
        AdSlot adSlot;
        // 创建信息流广告的adSlot对象
        adSlot = new AdSlot.Builder()
                // 广告位id
                .setCodeId(mMediaId)
                // 请求广告数量为1条
                .setAdCount(1)
                .setImageAcceptedSize(DensityUtils.getScreenWidthInPx(mActivity).widthPixels, DensityUtils.dp2px(mActivity, 340))
                .build();
        // A new TTAdNative is created for each ad request, that is, once per refresh.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        // Sets mFeedAdListener first, because loadFeedAd receives the field's current value.
        initListeners();
        // 请求广告
        mTTAdNative.loadFeedAd(adSlot, mFeedAdListener);
    }

    private void initListeners() {
        // 信息流广告listener,模板广告listener
        mFeedAdListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("BiZhi", code + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    Log.e("BiZhi","on FeedAdLoaded: ad is null!");
                    return;
                }
                // Every non-null ad in the batch goes to updateListView, directly or after
                // rendering. The request asks for one ad, so normally one item is inserted.
                for (TTFeedAd ad : ads) {
                    if (ad != null) {
                        MediationNativeManager mediationManager = ad.getMediationManager();
                        if (mediationManager != null && mediationManager.isExpress()) {
                            // 模板广告需要调用render方法进行渲染，渲染完成后回调onRenderSuccess或onRenderFail
                            ad.setExpressRenderListener(new MediationExpressRenderListener() {
                                @Override
                                public void onRenderFail(View view, String msg, int code) {
                                    Log.e("BiZhi", "feed express render fail, errCode: " + code + ", errMsg: " + msg);
                                }

                                @Override
                                public void onAdClick() {
                                    Log.e("BiZhi","feed express click");
                                }

                                @Override
                                public void onAdShow() {
                                    Log.e("BiZhi","feed express show");
                                }

                                @Override
                                public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                                    Log.e("BiZhi","feed express render success");
                                    // For express ads this is the only path into the list, so an
                                    // ad that fails to render is never shown.
                                    updateListView(ad);
                                }
                            });
                            // 触发onRenderFail/onRenderSuccess回调
                            ad.render();
                            // Skips the direct insert below, so an express ad is added only once,
                            // from onRenderSuccess.
                            continue;
                        }
                        // 非模板广告直接加入列表
                        updateListView(ad);

                    }
                }

            }
        };
    }

    /**
     * Puts the ad at index 10 as type 4. This needs at least 12 items, one full page. If the ad
     * arrives before the first page, it is kept in ttFeedAd and getData puts it in with that page.
     */
    private void updateListView(TTFeedAd ad) {
        ttFeedAd = ad;
        HomeHeadListBean.HeadImageStoreListBean headImageStoreListBean = new HomeHeadListBean.HeadImageStoreListBean();
        headImageStoreListBean.setTtFeedAd(ad);
        headImageStoreListBean.setTotalType(4);
        // Example: with 12 items the ad goes in at index 10, which shifts items 10 and 11 to 11
        // and 12 and leaves 13 items. With fewer than 12 items nothing is inserted, and only the
        // adapter is notified.
        if (dataDTOList.size() >= 12){
            dataDTOList.add( 10, headImageStoreListBean);
        }
        homeListAdapter.notifyDataSetChanged();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroys the TTFeedAd held by each ad item still in the list.
        if (dataDTOList != null) {
            for (HomeHeadListBean.HeadImageStoreListBean data : dataDTOList) {
                if (data.getTtFeedAd() != null) {
                    data.getTtFeedAd().destroy();
                }
            }
        }
        // Drops any pending posts on mHandler, so none run after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);

    }
    /**
     * These are static, so every instance of this fragment shares them. They mark whether the
     * community row (type 1) and the comment row (type 2) were already inserted, and they are
     * reset whenever a first page arrives.
     */
    private static boolean methodCalled1 = false;
    private static boolean methodCalled2 = false;

    private void getData() {
        JSONObject requestJsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();

            // The request body has searchCriteria, with the page index and a page size of 12, and
            // imageStoreConfig, with the plate.
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 12);
            JSONObject WPlate = new JSONObject();
            WPlate.put("imagePlate", wPlate);
            body.put("searchCriteria", searchCriteria);
            body.put("imageStoreConfig", WPlate);
            requestJsonObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Common parameters are added to the JSON, and the string is passed through
        // RSAUtils.getEntryData. The result is sent as the only request argument.
        String jsonObject = RetrofitManager.addPublicParams(requestJsonObject);
        String mess = RSAUtils.getEntryData(jsonObject);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getShowHeadImage(mess).enqueue(new Callback<HomeHeadListBean>() {
            @Override
            public void onResponse(Call<HomeHeadListBean> call, Response<HomeHeadListBean> response) {
                HomeHeadListBean homeListBean = response.body();
                // No parsed body: undo the page increment, never below 0, and stop both the
                // refresh and load-more indicators.
                if (homeListBean == null) {
                    if (beginIndex > 0) {
                        beginIndex--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (homeListBean.getCode() == 200) {
                    // An empty page ends paging. A non-empty page enables load-more again after an
                    // earlier no-more-data state.
                    if (homeListBean.getImageStoreList().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                    // Read before addAll. An empty list means this response is page 0 after a
                    // refresh.
                    boolean firstPage = dataDTOList.size() == 0;
                    if (firstPage){
                        methodCalled1 = false;
                        methodCalled2 = false;
                    }

                    dataDTOList.addAll(homeListBean.getImageStoreList());
                    // Inserts an ad that loaded before this page. It lands at index 10 only if the
                    // page brought the list to at least 12 items.
                    if (firstPage && ttFeedAd != null) {
                        updateListView(ttFeedAd);
                    }
                    // Worked order with full pages and an ad: page 0 gives 13 items and page 1
                    // gives 25, so the community row goes in at 20 (26 items). Page 2 gives 38, so
                    // the comment row goes in at 30 if there are at least two comment labels.
                    if (!methodCalled1 && dataDTOList.size() >= 24) {
                        HomeHeadListBean.HeadImageStoreListBean headImageStoreListBean = new HomeHeadListBean.HeadImageStoreListBean();
                        headImageStoreListBean.setCommunityLabels(CommunityLabels);
                        headImageStoreListBean.setTotalType(1);
                        dataDTOList.add(20, headImageStoreListBean);
                        methodCalled1 = true; // 设置为true，表示已经调用过
                    }

                    if (!methodCalled2 && dataDTOList.size() >= 36 && CommentLabels.size() > 1) {
                        HomeHeadListBean.HeadImageStoreListBean headImageStoreListBean = new HomeHeadListBean.HeadImageStoreListBean();
                        headImageStoreListBean.setCommentLabels(CommentLabels);
                        headImageStoreListBean.setTotalType(2);
                        dataDTOList.add(30, headImageStoreListBean);
                        methodCalled2 = true; // 设置为true，表示已经调用过
                    }

                    homeListAdapter.notifyDataSetChanged();
                } else if (beginIndex > 0) {
                    beginIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

            }

            @Override
            public void onFailure(Call<HomeHeadListBean> call, Throwable t) {
                if (beginIndex > 0) {
                    beginIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Fetches label rankings with an empty body plus the common parameters. On code 200 it
     * replaces all three label lists and only then calls getData for the first page. A missing
     * body, another code or a network failure ends the refresh with no images requested.
     */
    private void getShowAuthorLabel() {
        JSONObject requestJsonObject = new JSONObject();
        String jsonObject = RetrofitManager.addPublicParams(requestJsonObject);
        String mess = RSAUtils.getEntryData(jsonObject);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getShowAuthorLabel(mess).enqueue(new Callback<AuthorLabelBean>() {
            @Override
            public void onResponse(Call<AuthorLabelBean> call, Response<AuthorLabelBean> response) {
                AuthorLabelBean commentListBean = response.body();
                if (commentListBean == null) {
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                if (commentListBean.getCode() == 200) {
                    AuthorLabels.clear();
                    AuthorLabels.addAll(commentListBean.getAuthorLabelRank());

                    CommunityLabels.clear();
                    CommunityLabels.addAll(commentListBean.getCommunityLabelRank());

                    CommentLabels.clear();
                    CommentLabels.addAll(commentListBean.getCommentLabelRank());
                    getData();

                } else {
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(Call<AuthorLabelBean> call, Throwable t) {
                smartRefreshLayout.finishRefresh();
                // Shows the network error message to the user.
                ToastUtil.showToast(t.getMessage());

            }
        });
    }


}
