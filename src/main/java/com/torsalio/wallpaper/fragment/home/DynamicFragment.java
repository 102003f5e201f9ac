/*
 * Shows a paged, pull-to-refresh feed of community posts for one category, mixes ad rows into it,
 * and runs the per-post actions a user taps. initView builds the adapter over lists this fragment
 * owns, and network callbacks later fill those lists in place and notify the adapter. onLazyLoad
 * registers for EventBus messages, checks for an app update, shows rank-claim dialogs and starts a
 * refresh. A refresh reloads labels and ads, then asks getCom for page 0; load-more asks for the
 * next page. For category 4, requests carry coordinates from a one-shot location listener, which
 * itself reloads the feed.
 */
package com.torsalio.wallpaper.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.advertising.AdvertisingActivity;
import com.torsalio.wallpaper.activity.detail.CommunityDetailActivity;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.activity.login.BindPhoneActivity;
import com.torsalio.wallpaper.activity.login.LoginActivity;
import com.torsalio.wallpaper.adapter.CommunityListAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.ApkAdBanner;
import com.torsalio.wallpaper.bean.ApkAdBean;
import com.torsalio.wallpaper.bean.AuthorLabelBean;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.CommunityBean;
import com.torsalio.wallpaper.bean.HomeDyTagBean;
import com.torsalio.wallpaper.bean.LikeBean;
import com.torsalio.wallpaper.bean.RankBean;
import com.torsalio.wallpaper.bean.ShowRankBean;
import com.torsalio.wallpaper.bean.UpdateVerBean;
import com.torsalio.wallpaper.bean.UserAttentionBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.ContainmentUtil;
import com.torsalio.wallpaper.utils.CopyUtil;
import com.torsalio.wallpaper.utils.DensityUtils;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.EventUtil;
import com.torsalio.wallpaper.utils.GaoDeUtil;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.RefreshInitUtils;
import com.torsalio.wallpaper.utils.ShareUtil;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 动态
 */
public class DynamicFragment extends BaseLazyLoadFragment {
    /**
     * Drives both pull-to-refresh and load-more. Each request path that ends calls finishRefresh
     * and finishLoadMore together, so the spinner stops whichever gesture started the request.
     */
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    /**
     * Empty-state panel. getCom makes it visible only after a successful response leaves
     * dataDTOList with no rows, and hides it as soon as any row is present.
     */
    @BindView(R.id.ll_no)
    LinearLayout ll_no;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    int commentTimes;
    private String authorId;
    CommunityListAdapter homeListAdapter;
    /**
     * The same list object handed to CommunityListAdapter, so code here adds, inserts or clears
     * rows and then calls a notify method. Besides posts it can hold a feed-ad row (total type 4,
     * added by updateListView) and one banner row (total type 6, added by getFreeAd).
     */
    private List<CommunityBean.CommunityListBean> dataDTOList = new ArrayList<>();
    CommunityBean.CommunityListBean communityListBean;
    /**
     * Position of the last tapped row. onActivityResult and getTransMit read it later and act on
     * whatever row sits at that position at that time.
     */
    private int index;
    Bundle bundle;
    /**
     * Three states: null while no stored user has been read, true when the user still has to bind
     * a phone, and false when taps may run their actions.
     */
    private Boolean bindPhone;
    private String adUpId;
    /**
     * adType is 6 for the up button and 7 for the down button. getGradeCircle's callback, getAdapk
     * and onActivityResult all read this shared field. category comes from the fragment arguments,
     * and the value 4 makes getCom send location fields.
     */
    private int adType, category;
    private String thumb;
    /**
     * Sent as hideFlag in every feed request. It is set by the refresh_distance event, but getCom
     * overwrites it from the stored user whenever one exists.
     */
    private boolean hideFlag;
    /**
     * The adapter receives these label lists at construction. getTagHead and getShowAuthorLabel
     * clear and refill the same list objects, so the adapter sees new contents without being given
     * new references.
     */
    private List<HomeDyTagBean.LabelBean> data = new ArrayList<>();
    private List<AuthorLabelBean.AuthorLabelRankBean> AuthorLabels = new ArrayList<>();
    private List<AuthorLabelBean.CommunityLabelRankBean> CommunityLabels = new ArrayList<>();
    private List<AuthorLabelBean.CommentLabelRankBean> CommentLabels = new ArrayList<>();
    /**
     * Banner entries filled by getFreeAd. Its non-empty size is what allows a banner row to be
     * inserted into dataDTOList.
     */
    private List<ApkAdBanner.DataBean> mApkAdBanner = new ArrayList<>();

    /**
     * The system recreates fragments through this empty constructor; initView then takes category
     * back from the arguments the typed constructor set.
     */
    public DynamicFragment() {
    }

    /**
     * Puts category into the argument bundle as well as the field, so initView can restore it
     * after the system re-creates the fragment. For example, DynamicFragment(4) leaves category 4
     * in the arguments, and that later adds latitude, longitude and radius to feed requests.
     */
    public DynamicFragment(int category) {
        this.category = category;
        Bundle args = new Bundle();
        args.putInt("category", category);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void onLazyLoad() {
        if (UserManager.getUser(mActivity) != null) {
            bindPhone = UserManager.getUser(mActivity).isBindPhone();
        }
        EventBus.getDefault().register(this);
        checkUpdata();
        getShowRank();
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        // Reads category back from the arguments before building the adapter, because the adapter
        // receives category by value at construction.
        if (getArguments() != null) {
            category = getArguments().getInt("category");
        }
        tv_desc.setText("附近还没有动态噢!");
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets this fragment and direct references to the lists, so later in-place
        // changes to those lists show up on the next notify call without creating a new adapter.
        homeListAdapter = new CommunityListAdapter(getContext(), dataDTOList, R.layout.item_community_list,
                data,
                AuthorLabels,
                CommunityLabels,
                CommentLabels,
                category,
                mApkAdBanner,
                this);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped position for later use, then opens the detail screen with the
                // post's id.
                index = position;
                Bundle bundle = new Bundle();
                bundle.putString("id", homeListAdapter.getData().get(position).getId());
                IntentUtil.overlay(mActivity, CommunityDetailActivity.class, bundle);
            }
        });

        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                index = position;
                communityListBean = homeListAdapter.getData().get(position);
                if (UserManager.getUser(mActivity) != null) {
                    bindPhone = UserManager.getUser(mActivity).isBindPhone();
                }
                // null means no stored user was found, and true sends the user to
                // bind a phone first. Only false lets the tapped action run. index and
                // communityListBean are recorded before this check, whatever the outcome.
                if (bindPhone == null) {
                    IntentUtil.overlay(mActivity, LoginActivity.class);
                } else if (bindPhone) {
                    IntentUtil.overlay(mActivity, BindPhoneActivity.class);
                } else {
                    switch (view.getId()) {
                        case R.id.ll_like:
                            getCommunituLike(position);
                            break;
                        case R.id.tv_loc:
                            toGaoDe(position);
                            break;
                        case R.id.home_image:
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", homeListAdapter.getData().get(position).getAuthorId());
                            IntentUtil.overlay(mActivity, PersonHomeActivity.class, bundle);
                            break;
                        case R.id.ll_top:
                            // Only a post whose ding type is still 0 sends a request. After a
                            // successful response sets the type to 1, further taps on the same
                            // post do nothing.
                            adType = 6;
                            if (communityListBean.getDingType() == 0) {
                                //点赞类型 (0否 1是)
                                getGradeCircle(position);
                            }
                            break;
                        case R.id.ll_trample:
                            // Mirrors the up button. adType 7 makes getGradeCircle's callback
                            // raise the cai count instead of the ding count.
                            adType = 7;
                            if (communityListBean.getCaiType() == 0) {
                                getGradeCircle(position);
                            }
                            break;
                        case R.id.iv_share:
                            getShare(position);
                            break;
                        case R.id.iv_more:
                            showMore(position);
                            break;
                        case R.id.tv_atten:
                            getAttention(position);
                            break;
                        case R.id.ll_upvote:
                            getCommunituUpvote(position);
                            break;
                    }
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page number before requesting it, and getCom rolls it back when the
                // request fails. For example, if beginIndex goes from 2 to 3 and the call fails,
                // it returns to 2, so the next load-more asks for page 3 again.
                beginIndex++;
                getCom();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the banner flag lets getFreeAd insert a fresh banner row. initAd,
                // getTagHead and getShowAuthorLabel run asynchronously, so their results can
                // arrive before or after the new page.
                isAddApkAdBanner = false;
                initAd();
                getTagHead();
                getShowAuthorLabel();
                beginIndex = 0;
                // The list is emptied and the adapter notified before getCom, so page 0 replaces
                // the old rows instead of being appended to them, and the RecyclerView drops
                // positions that no longer exist.
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getCom();
            }
        });
    }

    private int beginIndex;
    /**
     * Target slot for the banner row: getFreeAd inserts it at index LIST_ITEM_COUNT - 1, which is
     * 2, making it the third row.
     */
    private final static int LIST_ITEM_COUNT = 3;
    /**
     * Stay 0.0 until a successful location fix. getCom sends them only when category is 4, and it
     * also passes them to the adapter through setDistance.
     */
    private double latitude, longitude;

    private void initLoc() {
        // Requests a single high-accuracy fix. The result arrives in mLocationListener, which
        // reloads the feed from page 0. If construction or start throws, the exception is only
        // printed, so no fix and no reload follow.
        try {
            mLocationClient = new AMapLocationClient(mActivity);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.setLocationListener(mLocationListener);
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getLoc() {
        // Does nothing when fine-location permission is already granted. Otherwise it shows a
        // bottom dialog, and its confirm button either requests the permission with request code 1
        // or, if permission was granted in the meantime, reloads page 0.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_location,
                    null);
            final Dialog dialog = DialogUtils.showBottomDialog(mActivity, view);
            TextView tv_confirm = view.findViewById(R.id.tv_confirm);
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(mActivity, new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION
                        }, 1);
                    } else {
                        beginIndex = 0;
                        dataDTOList.clear();
                        homeListAdapter.notifyDataSetChanged();
                        getCom();
                    }
                }
            });
        }
    }

    /**
     * Keeps getFreeAd from inserting more than one banner row per list load. Refresh and the
     * list-reset events set it back to false.
     */
    boolean isAddApkAdBanner = false;

    private void initAd() {
        // Asks for one ad whose image is the screen width by 340 dp. A new TTAdNative is created
        // on each call, which happens on every pull-to-refresh.
        final AdSlot mImageAdSlot = new AdSlot.Builder()
                .setCodeId(mMediaId)
                .setImageAcceptedSize(DensityUtils.getScreenWidthInPx(mActivity).widthPixels, DensityUtils.dp2px(mActivity, 340))
                .setAdCount(1)
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        // Must run before loadFeedAd, because mFeedAdListener is only assigned inside
        // initListeners and is passed to the load call.
        initListeners();
        /**
         * 加载广告数据，在加载成功后根据广告数据类型进行样式渲染处理
         */
        mTTAdNative.loadFeedAd(mImageAdSlot, mFeedAdListener);
    }

    private TTAdNative.FeedAdListener mFeedAdListener;

    private void initListeners() {
        // Builds a new listener on each call. Load errors and empty results are only logged, and
        // each non-null ad in the result goes through updateListView.
        mFeedAdListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("BiZhi", i + s);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                if (list == null || list.isEmpty()) {
                    Log.e("BiZhi", "on FeedAdLoaded: ad is null!");
                    return;
                }
                for (final TTFeedAd ad : list) {
                    if (ad == null) {
                        continue;
                    }
                    MediationNativeManager manager = ad.getMediationManager();
                    // Express ads are rendered first and reach the list only from onRenderSuccess.
                    // Other ads go straight to updateListView.
                    if (manager != null && manager.isExpress()) {
                        ad.setExpressRenderListener(new MediationExpressRenderListener() {
                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                Log.e("BiZhi", "feed express render fail, errCode: " + code + ", errMsg: " + msg);
                            }

                            @Override
                            public void onAdClick() {
                                Log.e("BiZhi", "feed express click");
                            }

                            @Override
                            public void onAdShow() {
                                Log.e("BiZhi", "feed express show");
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                                Log.e("BiZhi", "feed express render success");
                                updateListView(ad);
                            }
                        });
                        ad.render();
                        // Skips the direct updateListView call below, so an express ad is added
                        // only once, after its render succeeds.
                        continue;
                    }
                    updateListView(ad);
                }
            }
        };
    }

    private void updateListView(TTFeedAd ad) {
        // Wraps the ad in a row of total type 4. The row is inserted at index 5 only when the list
        // already holds more than six rows. For example, with 10 rows the ad becomes the sixth
        // row; with 6 rows nothing is inserted and only a redraw happens.
        CommunityBean.CommunityListBean communityListBean = new CommunityBean.CommunityListBean();
        communityListBean.setTtFeedAd(ad);
        communityListBean.setTotalType(4);
        if (dataDTOList.size() > 6) {
            Log.e("BiZhi", ad.toString() + "===");
            dataDTOList.add(5, communityListBean);
        }
        homeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataDTOList != null) {
            for (CommunityBean.CommunityListBean bean : dataDTOList) {
                if (bean.getTtFeedAd() != null) {
                    bean.getTtFeedAd().destroy();
                }
            }
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    private void toGaoDe(int position) {
        // Opens navigation only if the app with the checked package name is installed; otherwise
        // it shows a toast. The post's location Y and X, followed by its address, are passed as
        // the destination, while the start is given as 0.0, 0.0 with a null name.
        if (GaoDeUtil.isAvilible(mActivity, "com.autonavi.minimap")) {
            GaoDeUtil.openGaoDeNavi(mActivity,
                    0.0,
                    0.0,
                    null,
                    homeListAdapter.getData().get(position).getLocation().getY(),
                    homeListAdapter.getData().get(position).getLocation().getX(),
                    homeListAdapter.getData().get(position).getAddress()
            );
        } else {
            ToastUtil.showToast("尚未安装高德地图");
        }
    }

    private void showMore(final int position) {
        // Shows a bottom sheet with delete and cancel. Delete closes the sheet and sends the
        // removal request for the post at the position captured when the sheet opened.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_com_delete,
                null);
        final Dialog dialog = DialogUtils.showBottomDialog(mActivity, view);
        TextView tv_delete = view.findViewById(R.id.tv_delete);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                delete(position);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void delete(final int position) {
        // The loading dialog stays up until either callback dismisses it.
        mMiniLoadingDialog.updateMessage("删除中...");
        mMiniLoadingDialog.show();
        JSONObject root = new JSONObject();
        try {
            final JSONObject body = new JSONObject();
            JSONObject community = new JSONObject();
            community.put("id", homeListAdapter.getData().get(position).getId());
            body.put("community", community);
            root.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("Bizhi", root.toString());
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(root));
        // On code 200 the row at the captured position is removed from the adapter. A missing body
        // or any other code leaves the list unchanged.
        RetrofitManager.getInstance().createReq(RequestApi.class).getRemoveCom(entryData).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                mMiniLoadingDialog.dismiss();
                CodeBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {
                    homeListAdapter.remove(position);
                    homeListAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                mMiniLoadingDialog.dismiss();
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * Set by the refresh_distance event. While it is null, JSONObject.put drops the radius key
     * from the category-4 request instead of sending a value.
     */
    private String radius = null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUtil eventUtil) {
        switch (eventUtil.getMsg()) {
            // Only starts a new location fix. mLocationListener then clears the list and reloads
            // page 0 with the new coordinates.
            case "refresh_location":
                //重新定位
                initLoc();
                break;
            case "back_to_top":
                recyclerView.smoothScrollToPosition(0);
                break;
            case "refresh_com_like":
                // Applies to the row that holds the liked post, if this list has loaded it. Like
                // type 0 lowers the count by one; any other value raises it.
                int row = -1;
                for (int i = 0; i < homeListAdapter.getData().size(); i++) {
                    if (eventUtil.getData() != null && eventUtil.getData().equals(homeListAdapter.getData().get(i).getId())) {
                        row = i;
                    }
                }
                if (row < 0) break;
                homeListAdapter.getData().get(row).setLikeType(eventUtil.getLikeType());
                if (eventUtil.getLikeType() == 0) {
                    homeListAdapter.getData().get(row).setUserLike(homeListAdapter.getData().get(row).getUserLike() - 1);
                } else {
                    homeListAdapter.getData().get(row).setUserLike(homeListAdapter.getData().get(row).getUserLike() + 1);
                }
                homeListAdapter.notifyItemChanged(row);
                break;
            case "refresh_com_list":
                // Resets the paging state and the banner flag, then loads page 0 with the
                // coordinates already held.
                isAddApkAdBanner = false;
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getCom();
                break;
            case "refresh_distance":
                // Stores the new radius and hideFlag from the event, starts a location fix, and
                // asks for location permission if it is missing. The feed reload happens in
                // mLocationListener once a fix arrives.
                isAddApkAdBanner = false;
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                radius = eventUtil.getData();
                hideFlag = eventUtil.isHideFlag();
                initLoc();
                getLoc();
                break;
        }
    }

    private void getTagHead() {
        // Sends an empty body. On code 200 it refills the tag label list in place; the adapter is
        // not notified here, so the new labels appear on its next bind.
        JSONObject root = new JSONObject();
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(root));
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowlabel(entryData).enqueue(new Callback<HomeDyTagBean>() {
            @Override
            public void onResponse(Call<HomeDyTagBean> call, Response<HomeDyTagBean> response) {
                HomeDyTagBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {
                    data.clear();
                    data.addAll(bean.getLabel());
                }
            }

            @Override
            public void onFailure(Call<HomeDyTagBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    private void getShowAuthorLabel() {
        // Refills the author, community and comment rank lists from a single response. A missing
        // body or a non-200 code keeps the previous contents.
        JSONObject root = new JSONObject();
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(root));
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowAuthorLabel(entryData).enqueue(new Callback<AuthorLabelBean>() {
            @Override
            public void onResponse(Call<AuthorLabelBean> call, Response<AuthorLabelBean> response) {
                AuthorLabelBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {
                    AuthorLabels.clear();
                    AuthorLabels.addAll(bean.getAuthorLabelRank());
                    CommunityLabels.clear();
                    CommunityLabels.addAll(bean.getCommunityLabelRank());
                    CommentLabels.clear();
                    CommentLabels.addAll(bean.getCommentLabelRank());
                }
            }

            @Override
            public void onFailure(Call<AuthorLabelBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    private void getFreeAd() {
        // Unlike the other requests, this one passes its arguments (9001 and 0) directly, with no
        // encrypted body. The banner row is added only when the flag is still false and at least
        // one banner entry is held.
        RetrofitManager.getInstance().createReq(RequestApi.class).getFreeAd(9001, 0).enqueue(new Callback<ApkAdBanner>() {
            @Override
            public void onResponse(Call<ApkAdBanner> call, Response<ApkAdBanner> response) {
                ApkAdBanner bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.code == 200) {
                    mApkAdBanner.clear();
                    mApkAdBanner.addAll(bean.data);
                }
                if (dataDTOList != null) {
                    if (!isAddApkAdBanner && mApkAdBanner.size() > 0) {
                        isAddApkAdBanner = true;

                        CommunityBean.CommunityListBean communityListBean = new CommunityBean.CommunityListBean();
                        communityListBean.setTotalType(6);
                        // With three or more rows, the banner goes to index 2. With fewer, it is
                        // appended; for example, with one row it lands at index 1.
                        if (dataDTOList.size() >= 3) {
                            dataDTOList.add(LIST_ITEM_COUNT - 1, communityListBean);
                            homeListAdapter.notifyItemRangeInserted(LIST_ITEM_COUNT - 1, 1);
                        } else {
                            dataDTOList.add(communityListBean);
                            homeListAdapter.notifyItemRangeInserted(dataDTOList.size() - 1, 1);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ApkAdBanner> call, Throwable t) {

            }
        });
    }

    private void getCom() {
        // Builds the paged feed request: page beginIndex of 10 items, filtered by category,
        // authorId and hideFlag. Success appends rows, and failure of any kind steps beginIndex
        // back so the same page can be requested again.
        JSONObject root = new JSONObject();
        final JSONObject body = new JSONObject();
        if (UserManager.getUser(mActivity) != null) {
            // When a stored user exists, its hideFlag replaces whatever value the refresh_distance
            // event set.
            hideFlag = UserManager.getUser(mActivity).isHideFlag();
        }
        try {
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);

            JSONObject community = new JSONObject();
            community.put("category", category);
            community.put("authorId", authorId);
            community.put("hideFlag", hideFlag);
            // Only category 4 sends coordinates and radius. Other categories leave latitude and
            // longitude out even after a location fix.
            if (category == 4) {
                community.put("latitude", latitude);
                community.put("longitude", longitude);
                community.put("radius", radius);
            }

            body.put("searchCriteria", searchCriteria);
            body.put("community", community);
            root.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("wananan", root.toString());
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(root));
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowCommunity(entryData).enqueue(new Callback<CommunityBean>() {
            @Override
            public void onResponse(Call<CommunityBean> call, Response<CommunityBean> response) {
                CommunityBean bean = response.body();
                if (bean == null) {
                    // A missing body counts as a failure: the page number is rolled back, the
                    // spinners stop, and no rows change.
                    if (beginIndex > 0) {
                        beginIndex--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (bean.getCode() == 200) {
                    // An empty page ends load-more until a later non-empty page calls
                    // setNoMoreData(false). The empty rows are still appended, which adds nothing.
                    if (bean.getCommunityList().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                    dataDTOList.addAll(bean.getCommunityList());
                    // The empty-state panel depends on the whole list, not the latest page. After
                    // a refresh to page 0 that returns no posts, it becomes visible.
                    if (dataDTOList.size() == 0) {
                        ll_no.setVisibility(View.VISIBLE);
                    } else {
                        ll_no.setVisibility(View.GONE);
                    }
                    // Passes the current coordinates to the adapter before redrawing. Outside
                    // category 4 these stay 0.0 unless a location fix has happened.
                    homeListAdapter.setDistance(latitude, longitude);
                    homeListAdapter.notifyDataSetChanged();
                } else if (beginIndex > 0) {
                    beginIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<CommunityBean> call, Throwable t) {
                if (beginIndex > 0) {
                    beginIndex--;
                }
                ToastUtil.showToast(t.getMessage());
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    // 点赞,差评接口
    private void getGradeCircle(final int position) {
        // Sends the post id and the current adType. On code 200, the callback reads the adType
        // field at response time, not at request time, to choose between the ding pair and the cai
        // pair. It sets the matching type to 1 and raises the matching count by one.
        JSONObject root = new JSONObject();
        final JSONObject body = new JSONObject();
        try {
            final JSONObject community = new JSONObject();
            community.put("id", homeListAdapter.getData().get(position).getId());
            community.put("adType", adType);

            body.put("community", community);
            root.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(root));
        RetrofitManager.getInstance().createReq(RequestApi.class).getGradeCircle(entryData).enqueue(new Callback<LikeBean>() {
            @Override
            public void onResponse(Call<LikeBean> call, Response<LikeBean> response) {
                LikeBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {
                    if (adType == 6) {
                        homeListAdapter.getData().get(position).setDingType(1);
                        homeListAdapter.getData().get(position).setDingTimes(homeListAdapter.getData().get(position).getDingTimes() + 1);
                    } else {
                        homeListAdapter.getData().get(position).setCaiType(1);
                        homeListAdapter.getData().get(position).setCaiTimes(homeListAdapter.getData().get(position).getCaiTimes() + 1);
                    }
                    homeListAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(Call<LikeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    //点赞
    private void getCommunituLike(final int position) {
        // Toggles a like. The server's returned likeType decides the direction: 1 adds one to the
        // count, and any other value subtracts one. For example, with a count of 12 and likeType 0
        // returned, the count becomes 11.
        JSONObject root = new JSONObject();
        final JSONObject body = new JSONObject();
        try {
            final JSONObject community = new JSONObject();
            community.put("id", homeListAdapter.getData().get(position).getId());

            body.put("community", community);
            root.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(root));
        RetrofitManager.getInstance().createReq(RequestApi.class).getCommunituLike(entryData).enqueue(new Callback<LikeBean>() {
            @Override
            public void onResponse(Call<LikeBean> call, Response<LikeBean> response) {
                LikeBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {
                    homeListAdapter.getData().get(position).setLikeType(bean.getLikeType());
                    if (bean.getLikeType() == 1) {
                        homeListAdapter.getData().get(position).setUserLike(homeListAdapter.getData().get(position).getUserLike() + 1);
                    } else {
                        homeListAdapter.getData().get(position).setUserLike(homeListAdapter.getData().get(position).getUserLike() - 1);
                    }
                    homeListAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(Call<LikeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    //收藏
    private void getCommunituUpvote(final int position) {
        // Adds the stored user's name, avatar and invitation code to the body, next to the post id
        // and author id. The returned likeType becomes the post's upvote type, and 1 raises the
        // collection count while any other value lowers it.
        JSONObject root = new JSONObject();
        final JSONObject body = new JSONObject();
        try {
            final JSONObject nleeUser = new JSONObject();
            nleeUser.put("userName", UserManager.getUser(mActivity).getUserName());
            nleeUser.put("headImg", UserManager.getUser(mActivity).getHeadImg());
            nleeUser.put("invitationCode", UserManager.getUser(mActivity).getInvitationCode());

            JSONObject community = new JSONObject();
            community.put("id", homeListAdapter.getData().get(position).getId());
            community.put("authorId", homeListAdapter.getData().get(position).getAuthorId());

            body.put("nleeUser", nleeUser);
            body.put("community", community);
            root.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(root));
        RetrofitManager.getInstance().createReq(RequestApi.class).getCommunituUpvote(entryData).enqueue(new Callback<LikeBean>() {
            @Override
            public void onResponse(Call<LikeBean> call, Response<LikeBean> response) {
                LikeBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {
                    homeListAdapter.getData().get(position).setUpvoteType(bean.getLikeType());
                    if (bean.getLikeType() == 1) {
                        homeListAdapter.getData().get(position).setCollectionTimes(homeListAdapter.getData().get(position).getCollectionTimes() + 1);
                    } else {
                        homeListAdapter.getData().get(position).setCollectionTimes(homeListAdapter.getData().get(position).getCollectionTimes() - 1);
                    }
                    homeListAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(Call<LikeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    private void getAdapk(final int position) {
        // Asks for an ad record with game id 9001 and the current adType; the sign-in task flag is
        // sent as false.
        JSONObject root = new JSONObject();
        final JSONObject body = new JSONObject();
        try {
            final JSONObject advertisement = new JSONObject();
            advertisement.put("gameId", 9001);
            advertisement.put("adType", adType);

            JSONObject taskSignInInfo = new JSONObject();
            taskSignInInfo.put("signInTaskFlag", false);
            advertisement.put("taskSignInInfo", taskSignInInfo);

            body.put("advertisement", advertisement);
            root.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(root));
        RetrofitManager.getInstance().createReq(RequestApi.class).getAdapk(entryData).enqueue(new Callback<ApkAdBean>() {
            @Override
            public void onResponse(Call<ApkAdBean> call, Response<ApkAdBean> response) {
                ApkAdBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {
                    // On code 200 it opens AdvertisingActivity with request code 7710, which
                    // onActivityResult matches. The extras carry the ad type, the post's author
                    // and id, and the adUpId returned by the server.
                    adUpId = bean.getAdvertisement().getAdUpId();
                    bundle = new Bundle();
                    Intent intent = new Intent(getContext(), AdvertisingActivity.class);
                    intent.putExtra("adType", adType);
                    intent.putExtra("authorId", dataDTOList.get(position).getAuthorId());
                    intent.putExtra("adUpId", adUpId);
                    intent.putExtra("storeType", 1);
                    intent.putExtra("id", homeListAdapter.getData().get(position).getId());
                    startActivityForResult(intent, 7710);
                } else if (bean.getCode() == 109) {
                    ContainmentUtil.showContainment(mActivity, bean.getResMsg());
                } else {
                    ToastUtil.showToast(bean.getResMsg());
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
        if (requestCode == 7710 && resultCode == Activity.RESULT_OK) {
            // Reads the boolean extra under this exact key. If the key is absent, the default is
            // false, so no count changes.
            boolean isArrivde = data.getBooleanExtra("isRewardValidArrivde", false);
            if (isArrivde) {
                if (adType == 6) {
                    homeListAdapter.getData().get(index).setDingType(1);
                    homeListAdapter.getData().get(index).setDingTimes(homeListAdapter.getData().get(index).getDingTimes() + 1);
                } else if (adType == 7) {
                    homeListAdapter.getData().get(index).setCaiType(1);
                    homeListAdapter.getData().get(index).setCaiTimes(homeListAdapter.getData().get(index).getCaiTimes() + 1);
                }
                homeListAdapter.notifyItemChanged(index);
            }
        }
    }

    //关注
    private void getAttention(final int position) {
        // Sends only the author id. On code 200 the returned attention type is copied to every row
        // by that author, because one author can have several posts in the list.
        JSONObject root = new JSONObject();
        final JSONObject body = new JSONObject();
        try {
            final JSONObject community = new JSONObject();
            community.put("authorId", homeListAdapter.getData().get(position).getAuthorId());

            body.put("community", community);
            root.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(root));
        RetrofitManager.getInstance().createReq(RequestApi.class).getAttention(entryData).enqueue(new Callback<UserAttentionBean>() {
            @Override
            public void onResponse(Call<UserAttentionBean> call, Response<UserAttentionBean> response) {
                UserAttentionBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {
                    // Compares author ids with equals on the tapped row's value, so that row must
                    // have a non-null author id.
                    for (int i = 0; i < homeListAdapter.getData().size(); i++) {
                        if (homeListAdapter.getData().get(position).getAuthorId().equals(homeListAdapter.getData().get(i).getAuthorId())) {
                            homeListAdapter.getData().get(i).setAttentionType(bean.getAttention().getAttentionType());
                        }
                    }
                    homeListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(bean.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<UserAttentionBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    //分享
    private void getShare(final int position) {
        // Chooses the share thumbnail: the author's head image when the post has no image list,
        // otherwise the first image's URL. The value is kept in the thumb field so the click
        // handlers below can read it.
        if (homeListAdapter.getData().get(position).getImgList() == null) {
            thumb = homeListAdapter.getData().get(position).getHeadImg();
        } else {
            thumb = homeListAdapter.getData().get(position).getImgList().get(0).getImageUrl();
        }

        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_share, null);
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        LinearLayout ll_friend = view.findViewById(R.id.ll_friend);
        LinearLayout ll_qq = view.findViewById(R.id.ll_qq);
        LinearLayout ll_qq_space = view.findViewById(R.id.ll_qq_space);
        LinearLayout ll_copy = view.findViewById(R.id.ll_copy);
        final Dialog dialog = DialogUtils.showBottomDialog(mActivity, view);

        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Loads the thumbnail as a 300 by 300 bitmap. The share runs only in
                // onResourceReady; a failed load ends in onLoadFailed, which only calls super, so
                // nothing is shared.
                Glide.with(mActivity).asBitmap().load(thumb).override(300, 300).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Scene argument 0, while the friend button below passes 1 with otherwise
                        // the same arguments.
                        ShareUtil.wechatShare(0, "http://web.share.example/sharetz/?id=" + homeListAdapter.getData().get(position).getId(), resource, UserManager.getUser(mActivity).getUserName());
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
            public void onClick(View view) {
                dialog.dismiss();
                Glide.with(mActivity).asBitmap().load(thumb).override(300, 300).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ShareUtil.wechatShare(1, "http://web.share.example/sharetz/?id=" + homeListAdapter.getData().get(position).getId(), resource, UserManager.getUser(mActivity).getUserName());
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
            public void onClick(View view) {
                dialog.dismiss();
                // This share path receives the thumbnail URL itself rather than a loaded bitmap.
                ShareUtil.qqShare(mActivity, "http://web.share.example/sharetz/?id=" + homeListAdapter.getData().get(position).getId(), thumb, UserManager.getUser(mActivity).getUserName());
            }
        });
        ll_qq_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.qZoneShare(mActivity, "http://web.share.example/sharetz/?id=" + homeListAdapter.getData().get(position).getId(), thumb, UserManager.getUser(mActivity).getUserName());
                dialog.dismiss();
            }
        });
        ll_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the share link and shows a toast. Unlike the other buttons, it leaves the
                // dialog open.
                CopyUtil.copy(mActivity, "http://web.share.example/sharetz/?id=" + homeListAdapter.getData().get(position).getId());
                ToastUtil.showToast("已复制到粘贴板");
            }
        });
    }

    private void getTransMit() {
        JSONObject root = new JSONObject();
        final JSONObject body = new JSONObject();
        try {
            final JSONObject community = new JSONObject();
            // Uses the post at the last tapped index, as recorded by the click listeners. The
            // response is read, but no state changes for any code.
            community.put("id", homeListAdapter.getData().get(index).getId());
            body.put("community", community);
            root.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("wananan", root.toString());
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(root));
        RetrofitManager.getInstance().createReq(RequestApi.class).getTransMit(entryData).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {

                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {

            }
        });
    }

    private void getShowRank() {
        // Sends an empty body. On code 200 it opens one claim dialog for each entry in the daily
        // activity claim list, so several entries produce stacked dialogs.
        JSONObject root = new JSONObject();
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(root));
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowRank(entryData).enqueue(new Callback<ShowRankBean>() {
            @Override
            public void onResponse(Call<ShowRankBean> call, Response<ShowRankBean> response) {
                ShowRankBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {
                    for (int i = 0; i < bean.getDailyActivityClaimInfoList().size(); i++) {
                        // Passes the list index and the whole bean; showPop reads that entry's
                        // pool, count and id from the bean.
                        showPop(i, bean);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShowRankBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    private void getClaimRank(int id) {
        // Sends the claim entry's id. A successful response changes nothing here; a failure shows
        // a toast.
        JSONObject root = new JSONObject();
        final JSONObject body = new JSONObject();
        try {
            final JSONObject dailyActivityClaimInfo = new JSONObject();
            dailyActivityClaimInfo.put("id", id);

            body.put("dailyActivityClaimInfo", dailyActivityClaimInfo);
            root.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(root));
        RetrofitManager.getInstance().createReq(RequestApi.class).getClaimRank(entryData).enqueue(new Callback<RankBean>() {
            @Override
            public void onResponse(Call<RankBean> call, Response<RankBean> response) {
                RankBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {

                }
            }

            @Override
            public void onFailure(Call<RankBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    private void showPop(final int index, final ShowRankBean bean) {
        // Non-cancelable, so only the confirm button closes it. Confirm sends the claim and
        // dismisses right away, without waiting for the response.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_rank,
                null);
        final Dialog dialog = DialogUtils.showCenterDialog(mActivity, view);
        dialog.setCancelable(false);
        TextView tv_num1 = view.findViewById(R.id.tv_num1);
        TextView tv_num2 = view.findViewById(R.id.tv_num2);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        // Appending an empty string turns the numeric bonus pool and bonus count into text for the
        // two fields.
        tv_num1.setText(bean.getDailyActivityClaimInfoList().get(index).getBonusPool() + "");
        tv_num2.setText(bean.getDailyActivityClaimInfoList().get(index).getBonusNum() + "");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getClaimRank(bean.getDailyActivityClaimInfoList().get(index).getId());
                dialog.dismiss();
            }
        });
    }

    private void checkUpdata() {
        // Asks for the latest package record for apk id 9001. An update prompt appears only on
        // code 200 and only when the server's version code is higher than the installed one.
        JSONObject root = new JSONObject();
        try {
            final JSONObject body = new JSONObject();
            JSONObject bag = new JSONObject();
            bag.put("apkId", 9001);
            body.put("bag", bag);
            root.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("Bizhi", root.toString());
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(root));
        RetrofitManager.getInstance().createReq(RequestApi.class).getVersion(entryData).enqueue(new Callback<UpdateVerBean>() {
            @Override
            public void onResponse(Call<UpdateVerBean> call, retrofit2.Response<UpdateVerBean> response) {
                UpdateVerBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {
                    int currentVersion = getAppVersionCode();
                    int newVersion = bean.getBag().getVersion();
                    // Compares integer version codes. For example, installed 41 against server 42
                    // shows the dialog, while 42 against 42 does not.
                    if (currentVersion < newVersion) {
                        View view = LayoutInflater.from(mActivity).inflate(R.layout.update_version,
                                null);
                        final Dialog bgSetDialog = DialogUtils.showCenterDialog(mActivity, view);
                        // Touching outside does not close the dialog. The agree button starts the
                        // download, and the close icon only dismisses it.
                        bgSetDialog.setCanceledOnTouchOutside(false);
                        bgSetDialog.show();
                        TextView tv_agree = view.findViewById(R.id.tv_agree);
                        ImageView iv_close = view.findViewById(R.id.iv_close);
                        tv_agree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bgSetDialog.dismiss();
                                loadNewVersionProgress(bean.getBag().getBagUrl());
                            }
                        });
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bgSetDialog.dismiss();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateVerBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    public int getAppVersionCode() {
        // Reads versionCode from the package manager. If the lookup throws, the method logs it and
        // returns 0, so any positive server version then triggers the update prompt.
        int versionCode = 0;
        try {
            versionCode = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode;
            if (versionCode == 0) {
                return 0;
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionCode;
    }

    private void loadNewVersionProgress(final String downloadUrl) {
        final ProgressDialog pd;    //进度条对话框
        // The dialog is non-cancelable and displays progress in whole megabytes, as set by
        // getFileFromServer. A worker thread performs the download and the install hand-off.
        pd = new ProgressDialog(mActivity);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setTitle("小喵壁纸");
        pd.setMessage("正在下载最新版本,请稍等");
        pd.setCancelable(false);
        pd.show();
        new Thread() {
            public void run() {
                // Gives this worker thread its own Looper and message queue, which Android
                // requires for UI helpers such as a Toast created off the main thread. Looper.loop
                // at the end then runs that queue on this thread.
                Looper.prepare();
                try {
                    File file = getFileFromServer(downloadUrl, pd, downloadUrl);
                    // The downloaded file is handed to the installer only if its package name and
                    // signatures match the running app. A mismatched file is deleted. Any
                    // exception is swallowed, and the dialog is closed either way.
                    if (file != null && matchesInstalledPackage(file)) {
                        ToastUtil.showToast("下载完成,请稍等");
                        installApk(file);
                    } else if (file != null) {
                        file.delete();
                    }
                } catch (Exception e) {

                }
                // Dialog.dismiss may be called from any thread, so the worker closes the progress
                // dialog directly.
                pd.dismiss();
                Looper.loop();
            }
        }.start();
    }


    private boolean matchesInstalledPackage(File apk) {
        // Returns true only if the archive can be parsed, declares this app's package name,
        // carries at least one signature, and its signatures equal the installed app's. Any
        // failure returns false.
        PackageManager pm = mActivity.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !mActivity.getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mActivity.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the two signature arrays element by element and in order, so
            // both the count and the sequence must match.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    protected void installApk(File file) {
        // Builds a view intent for the package-archive MIME type. FLAG_ACTIVITY_NEW_TASK is needed
        // because the intent can be started from the download worker thread.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 执行动作
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            // From API 24 on, Android rejects file URIs shared with other apps. The file is
            // therefore exposed through FileProvider, and the authority string must match the
            // provider declared for the app. The read grant lets the installer open the content
            // URI.
            Uri apkUri = FileProvider.getUriForFile(mActivity, "com.torsalio.wallpaper.provider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 执行的数据类型
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 执行的数据类型
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }

        startActivity(intent);
    }


    /**
     * Returns null without any network access when external storage is not mounted. Otherwise it
     * streams the URL into the app's external files directory and returns that file. The caller
     * passes the same URL as both path and strUrl.
     */
    public File getFileFromServer(String path, ProgressDialog pd, String strUrl) throws Exception {
        // 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            pd.setIcon(R.mipmap.icon_logo);
            // Converts bytes to whole megabytes with integer division. For example, 25,165,824
            // bytes gives a maximum of 24. An unknown length (-1) gives 0.
            pd.setMax(conn.getContentLength() / 1024 / 1024);
            InputStream is = conn.getInputStream();
            // lastIndexOf("") returns the string length, so the outer call finds the last slash.
            // For a/b/app.apk, the file name becomes app.apk.
            String fileName = strUrl.substring(strUrl.lastIndexOf("/", strUrl.lastIndexOf("")) + 1);
            File file = new File(mActivity.getExternalFilesDir(null), fileName);
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            // Copies the stream in 1024-byte chunks and updates the progress bar with the running
            // total in whole megabytes, so the bar moves only once per full megabyte.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                // 获取当前下载量
                pd.setProgress(total / 1024 / 1024);
            }
            fos.close();
            bis.close();
            is.close();
            return file;
        } else {
            return null;
        }
    }


    /**
     * Client and options created by initLoc. Both stay null until the first location request.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Code id placed in the AdSlot that initAd builds for the feed ad.
     */
    public String mMediaId = "YOUR_FEED_AD_CODE_ID";
    /**
     * Bound to the main looper. onDestroy clears all of its pending callbacks and messages.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives the single fix requested by initLoc. A null result is ignored, error code 0 reloads
     * the feed from page 0 with the new coordinates, and any other code stops the spinners and
     * shows a toast.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    // Resets paging and empties the list before storing the coordinates and
                    // calling getCom. The first page then replaces the old rows and is fetched
                    // with the new latitude and longitude.
                    beginIndex = 0;
                    dataDTOList.clear();
                    homeListAdapter.notifyDataSetChanged();
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    getCom();
                } else {
                    // Without a fix no request is sent, so the spinners are stopped here;
                    // otherwise a refresh started for category 4 would keep spinning.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.showToast("获取附近动态需要打开定位权限噢!");
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };
}
