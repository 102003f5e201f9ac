package com.torsalio.wallpaper.activity.detail;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.WebViewActivity;
import com.torsalio.wallpaper.activity.advertising.AdvertisingActivity;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.activity.home.PicReportActivity;
import com.torsalio.wallpaper.adapter.PaperAllListAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.AdRecieveGoldBean;
import com.torsalio.wallpaper.bean.ApkAdBean;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.HomeListBean;
import com.torsalio.wallpaper.bean.LikeBean;
import com.torsalio.wallpaper.bean.VipShowBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.ContainmentUtil;
import com.torsalio.wallpaper.utils.CopyUtil;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.ImageSaver;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ShareUtil;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaperAllDetailActivity extends BaseActivity {
    /**
     * Built once in initView over `dataDTOList`; the like handler reads counts through its
     * getData, so adapter positions and list indexes must stay the same.
     */
    PaperAllListAdapter paperAllListAdapter;
    @BindView(R.id.image_recyclerview)
    RecyclerView imageRecyclerview;
    /**
     * Read from the intent extras, then set to the position of each tapped item, so every
     * `dataDTOList.get(index)` below refers to the entry last acted on.
     */
    private int index;
    /**
     * Starts empty and is replaced in initView by the parcelable list from the extras; the adapter
     * is given this same list.
     */
    private List<HomeListBean.WallpaperStoreListBean> dataDTOList = new ArrayList<>();

    /**
     * Obtained in initView and used by every option in setWall.
     */
    private WallpaperManager wallpaperManager;
    /**
     * Holds 1 when the like icon was not selected at tap time and 0 when it was, so it records
     * which way the tap toggles.
     */
    private int zanFlag;
    /**
     * Sent as `adType` in the ad request and passed on to the ad screen in its bundle.
     */
    private int adType;
    /**
     * Holds the ad id from the latest successful ad response and is sent again by getReward; it
     * stays null until such a response arrives.
     */
    private String adUpId;
    /**
     * Rebuilt on each successful ad response to carry the entry's ids to the ad screen.
     */
    Bundle bundle;
    /**
     * Chooses what follows a reward prompt: 0 leads to getInstall and then a download, any other
     * value opens the set-wallpaper dialog.
     */
    private int fromFlag;
    /**
     * Set asynchronously by getVip: 1 when the server reports vipStatus 1, otherwise 0; it keeps
     * its previous value when the request fails or the code is not 200.
     */
    private int vipFlag;
    /**
     * Refreshed on every child click and used by showMore as the popup's anchor, so it is set
     * before the more button can open the popup.
     */
    ImageView ivMore;
    ImageView root;
    /**
     * Created by initCirclePop at the start of initView and reused for every more-menu tap.
     */
    private EasyPopup mCirclePop;

    @Override
    protected void initView() {
        // Builds the popup first, so it exists before any child click can call showMore.
        initCirclePop();
        wallpaperManager = WallpaperManager.getInstance(this);
        // Expects extras that hold `index` and `dataDTOList`; getInt gives 0 when `index` is
        // absent, which opens the first page.
        index = getIntent().getExtras().getInt("index");
        dataDTOList = getIntent().getExtras().getParcelableArrayList("dataDTOList");
        imageRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The snap helper makes each fling settle on exactly one item, so the vertical list
        // behaves like a pager.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(imageRecyclerview);
        paperAllListAdapter = new PaperAllListAdapter(dataDTOList, R.layout.item_paper_all_list);
        imageRecyclerview.setAdapter(paperAllListAdapter);
        // Jumps without animation to the entry that was tapped before launch.
        imageRecyclerview.scrollToPosition(index);
        paperAllListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                root = view.getRootView().findViewById(R.id.root);
                ivMore = view.getRootView().findViewById(R.id.iv_more);
                // Updated before the switch so every branch, and every later callback that reads
                // `index`, uses the page that was tapped.
                index = position;
                switch (view.getId()) {
                    // Worked example: with userLike 10 and likeType 1 the base count passed on is
                    // 9; a server likeType of 1 then shows 10 and the icon selected, and any other
                    // value shows 9 and clears it.
                    case R.id.ll_zan:
                        ImageView iv_zan = view.getRootView().findViewById(R.id.iv_zan);
                        TextView tv_num = view.getRootView().findViewById(R.id.tv_num);
                        if (!iv_zan.isSelected()) {
                            zanFlag = 1;
                        } else {
                            zanFlag = 0;
                        }
                        // The like count shown is computed from the tapped item's `userLike`
                        // without this user's like on entry (`likeType` 1).
                        getCollect(iv_zan, tv_num, paperAllListAdapter.getData().get(position).getUserLike() - paperAllListAdapter.getData().get(position).getLikeType());
                        break;
                    case R.id.ll_share:
                        // The image URL keeps the text of wUrl before its first dot and appends
                        // "_1.JPG" to the wallpaper path, so "abc.png" becomes "abc_1.JPG" and
                        // "a.b.png" becomes "a_1.JPG".
                        getShare("http://images.example/image/WALLPAPER/" + dataDTOList.get(index).getWUrl().split("\\.")[0] + "_1.JPG");
                        break;
                    case R.id.tv_set:
                        // Uses the same derived URL as sharing, so all actions work on one image
                        // variant.
                        setWall("http://images.example/image/WALLPAPER/" + dataDTOList.get(index).getWUrl().split("\\.")[0] + "_1.JPG");
                        break;
                    case R.id.ll_download:
                        getDownload();
                        break;
                    case R.id.iv_back:
                        finish();
                        break;
                    case R.id.iv_head:
                        // This local Bundle shadows the field of the same name, so the bundle
                        // built for the ad screen is not changed here.
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", dataDTOList.get(index).getAuthorId());
                        bundle.putString("headImg", dataDTOList.get(index).getHeadImg());
                        bundle.putString("userName", dataDTOList.get(index).getAuthorName());
                        bundle.putString("invitationCode", dataDTOList.get(index).getInvitationCode());
                        IntentUtil.overlay(PaperAllDetailActivity.this, PersonHomeActivity.class, bundle);
                        break;
                    case R.id.iv_more:
                        showMore();
                        break;
                    default:
                        break;

                }
            }
        });
    }

    @Override
    protected void initData() {
        // The VIP status is requested once per screen; `vipFlag` changes only when the response
        // arrives.
        getVip();
    }

    private void showMore() {
        // Anchors the popup to the more button found by the most recent child click.
        mCirclePop.showAtAnchorView(ivMore, 2, 1, 40, 10);
    }


    /**
     * Sends a like/unlike request for the current entry. The UI reflects the server's `likeType`:
     * 1 marks it selected and shows `userLike + 1`, anything else clears the selection and shows
     * `userLike`, the count without this user's like.
     */
    private void getCollect(ImageView iv_zan, TextView tv_num, int userLike) {
        // Request shape: {"body":{"storeConfig":{"storeType":0,"id":<entry id>}}}, with the id
        // read from `index` when the method runs.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject value = new JSONObject();
            JSONObject storeConfig = new JSONObject();
            storeConfig.put("storeType", 0);
            storeConfig.put("id", dataDTOList.get(index).getId());
            value.put("storeConfig", storeConfig);
            jsonObject.put("body", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The object gets the shared public parameters first, and the string from
        // RSAUtils.getEntryData is the whole request payload; every request in this class uses
        // this same two-step order.
        String publicJsonData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getCollect(publicJsonData).enqueue(new Callback<LikeBean>() {
            @Override
            public void onResponse(Call<LikeBean> call, Response<LikeBean> response) {

                LikeBean body = response.body();
                // Retrofit gives a null body for non-2xx responses and for empty replies; both
                // cases leave the icon and count unchanged.
                if (body == null) {
                    return;
                }
                if (body.getCode() == 200) {
                    if (body.getLikeType() == 1) {
                        iv_zan.setSelected(true);
                        tv_num.setText((userLike + 1) + "");
                    } else {
                        iv_zan.setSelected(false);
                        tv_num.setText(userLike + "");
                    }
                }
            }

            @Override
            public void onFailure(Call<LikeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * Sends the same storeConfig body as the like request but to a different endpoint, and starts
     * getDownload only when the server answers 200, so the image is saved only after the server
     * accepts the request.
     */
    private void getInstall() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject value = new JSONObject();
            JSONObject storeConfig = new JSONObject();
            storeConfig.put("storeType", 0);
            storeConfig.put("id", dataDTOList.get(index).getId());
            value.put("storeConfig", storeConfig);
            jsonObject.put("body", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same wrapping order as the like request: public parameters first, then
        // RSAUtils.getEntryData.
        String publicJsonData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getInstall(publicJsonData).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {

                CodeBean body = response.body();
                if (body == null) {
                    return;
                }
                if (body.getCode() == 200) {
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
     * Opens a bottom dialog with five targets for one image URL: two channels of one sharing
     * helper that need a preloaded bitmap, two that take the URL directly, and a copy to the
     * clipboard.
     */
    private void getShare(String Url) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        LinearLayout ll_friend = view.findViewById(R.id.ll_friend);
        LinearLayout ll_qq = view.findViewById(R.id.ll_qq);
        LinearLayout ll_qq_space = view.findViewById(R.id.ll_qq_space);
        LinearLayout ll_copy = view.findViewById(R.id.ll_copy);
        Dialog dialog = DialogUtils.showBottomDialog(this, view);

        // Loads a 300x300 bitmap through Glide and shares only once it is ready; this tap uses
        // channel 0 and the next one uses channel 1, with the sharing page link carrying the image
        // URL as its query value.
        ll_wx.setOnClickListener(v -> {
            dialog.dismiss();
            Glide.with(PaperAllDetailActivity.this)
                    .asBitmap()
                    .load(Url)
                    .override(300, 300)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The author name is read when the bitmap arrives, from whatever entry
                            // `index` points to then.
                            ShareUtil.wechatShare(0, "https://site.example/sharing_page.html?url=" + Url, resource, dataDTOList.get(index).getAuthorName());
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);

                        }
                    });

        });
        ll_friend.setOnClickListener(v -> {
            dialog.dismiss();
            Glide.with(PaperAllDetailActivity.this)
                    .asBitmap()
                    .load(Url)
                    .override(300, 300)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ShareUtil.wechatShare(1, "https://site.example/sharing_page.html?url=" + Url, resource, dataDTOList.get(index).getAuthorName());
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);

                        }
                    });

        });
        ll_qq.setOnClickListener(v -> {
            dialog.dismiss();
            // These two targets receive the raw image URL instead of a preloaded bitmap, so no
            // Glide load happens first.
            ShareUtil.qqShare(PaperAllDetailActivity.this, "https://site.example/sharing_page.html?url=" + Url, Url, dataDTOList.get(index).getAuthorName());

        });
        ll_qq_space.setOnClickListener(v -> {
            ShareUtil.qZoneShare(PaperAllDetailActivity.this, "https://site.example/sharing_page.html?url=" + Url, Url, dataDTOList.get(index).getAuthorName());
            dialog.dismiss();
        });
        ll_copy.setOnClickListener(v -> {
            // Copying leaves the dialog open, unlike the other targets, which dismiss it.
            CopyUtil.copy(PaperAllDetailActivity.this, Url);
            ToastUtil.showToast("已复制到粘贴板");
        });
    }

    /**
     * Shows a bottom dialog with lock screen, home screen, both, and cancel; each choice dismisses
     * the dialog and then loads the full image, because SimpleTarget's default size requests the
     * original dimensions.
     */
    private void setWall(String Url) {

        View view = LayoutInflater.from(this).inflate(R.layout.pop_set_paper, null);
        Dialog dialog = DialogUtils.showBottomDialog(this, view);
        TextView tv_lock = view.findViewById(R.id.tv_lock);
        TextView tv_desk = view.findViewById(R.id.tv_desk);
        TextView tv_all = view.findViewById(R.id.tv_all);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_lock.setOnClickListener(v -> {
            dialog.dismiss();
            Glide.with(PaperAllDetailActivity.this)
                    .asBitmap()
                    .load(Url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            try {
                                // On API 26 and above a flag picks the screen; below it every
                                // option uses the single-argument setBitmap, so lock, home and
                                // both behave the same there.
                                if (Build.VERSION.SDK_INT >= 26) {

                                    // A null crop hint uses the whole bitmap, and true allows the
                                    // wallpaper to be backed up.
                                    wallpaperManager.setBitmap(resource, null, true, WallpaperManager.FLAG_LOCK);
                                } else {
                                    wallpaperManager.setBitmap(resource);
                                }
                                ToastUtil.showToast("壁纸设置成功");
                            } catch (IOException e) {
                                ToastUtil.showToast("设置壁纸失败");
                            }
                        }
                    });
        });
        tv_desk.setOnClickListener(v -> {
            dialog.dismiss();
            Glide.with(PaperAllDetailActivity.this)
                    .asBitmap()
                    .load(Url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            try {
                                if (Build.VERSION.SDK_INT >= 26) {
                                    wallpaperManager.setBitmap(resource, null, true, WallpaperManager.FLAG_SYSTEM);
                                } else {
                                    wallpaperManager.setBitmap(resource);
                                }
                                ToastUtil.showToast("壁纸设置成功");
                            } catch (IOException e) {
                                ToastUtil.showToast("设置壁纸失败");
                            }
                        }
                    });
        });
        tv_all.setOnClickListener(v -> {
            dialog.dismiss();
            Glide.with(PaperAllDetailActivity.this)
                    .asBitmap()
                    .load(Url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            try {
                                if (Build.VERSION.SDK_INT >= 26) {

                                    wallpaperManager.setBitmap(resource, null, true, WallpaperManager.FLAG_LOCK);
                                    // The two screens are set by separate calls; if the first
                                    // throws IOException the second is skipped and the failure
                                    // toast appears.
                                    wallpaperManager.setBitmap(resource, null, true, WallpaperManager.FLAG_SYSTEM);
                                } else {
                                    wallpaperManager.setBitmap(resource);
                                }
                                ToastUtil.showToast("壁纸设置成功");
                            } catch (IOException e) {
                                ToastUtil.showToast("设置壁纸失败");
                            }
                        }
                    });
        });
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Request shape: body.advertisement with the fixed gameId 9001, the current `adType`, and
     * taskSignInInfo.signInTaskFlag false. A 200 reply launches the ad screen, code 109 goes to
     * ContainmentUtil with the server message, and any other code shows that message.
     */
    private void getAdapk() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject value = new JSONObject();
            JSONObject adv = new JSONObject();
            adv.put("gameId", 9001);
            adv.put("adType", adType);
            JSONObject obj = new JSONObject();
            obj.put("signInTaskFlag", false);
            adv.put("taskSignInInfo", obj);
            value.put("advertisement", adv);
            jsonObject.put("body", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String publicJsonData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getAdapk(publicJsonData).enqueue(new Callback<ApkAdBean>() {
            @Override
            public void onResponse(Call<ApkAdBean> call, Response<ApkAdBean> response) {

                ApkAdBean body = response.body();
                if (body == null) {
                    return;
                }
                if (body.getCode() == 200) {
                    // Saved for getReward, which sends it back after the ad finishes.
                    adUpId = body.getAdvertisement().getAdUpId();
                    bundle = new Bundle();
                    // An originalFlag of 0 sends the fixed string "guanfang" as authorId instead
                    // of the entry's author id.
                    if (dataDTOList.get(index).getOriginalFlag() == 0) {
                        bundle.putString("authorId", "guanfang");
                    } else {
                        bundle.putString("authorId", dataDTOList.get(index).getAuthorId());
                    }
                    bundle.putInt("adType", adType);
                    bundle.putString("adUpId", adUpId);
                    bundle.putInt("storeType", 0);
                    bundle.putInt("id", dataDTOList.get(index).getId());

                    // Request code 7710 must match the check in onActivityResult, or the reward
                    // flow never continues.
                    IntentUtil.startForResult(PaperAllDetailActivity.this, AdvertisingActivity.class, 7710, bundle);

                } else if (body.getCode() == 109) {
                    ContainmentUtil.showContainment(PaperAllDetailActivity.this, body.getResMsg());
                } else {
                    ToastUtil.showToast(body.getResMsg());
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
        if (requestCode == 7710) {
            if (resultCode == RESULT_OK) {
                boolean awordValid = data.getBooleanExtra("isRewardValidArrivde", false);
                if (UserManager.getUser(PaperAllDetailActivity.this) == null || TextUtils.isEmpty(UserManager.getUser(PaperAllDetailActivity.this).getOnlyId())) {
                    if (awordValid) {
                        showPop();
                    }
                } else {
                    getShowRewardApk(awordValid);
                }
            }
        }
    }

    /**
     * Sends only the public parameters, with an empty body object; a failure is ignored.
     */
    private void getVip() {
        JSONObject jsonObject = new JSONObject();

        String publicJsonData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getVip(publicJsonData).enqueue(new Callback<VipShowBean>() {
            @Override
            public void onResponse(Call<VipShowBean> call, Response<VipShowBean> response) {

                VipShowBean body = response.body();
                if (body == null) {
                    return;
                }
                if (body.getCode() == 200) {
                    if (body.getVipInfo() != null && body.getVipInfo().getVipStatus() == 1) {//开通了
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
     * Asks the server whether a bonus applies. A bonusFlag of 1 shows a dialog that cannot be
     * cancelled and shows the amount (`species`); both of its buttons claim it through getReward,
     * and the agree button then continues to a download or to setting the wallpaper. Without a
     * bonus, a valid reward falls back to showPop, and otherwise nothing happens.
     */
    private void getShowRewardApk(boolean awordValid) {
        JSONObject jsonObject = new JSONObject();

        String publicJsonData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowRewardApk(publicJsonData).enqueue(new Callback<AdRecieveGoldBean>() {
            @Override
            public void onResponse(Call<AdRecieveGoldBean> call, Response<AdRecieveGoldBean> response) {

                AdRecieveGoldBean body = response.body();
                if (body == null) {
                    return;
                }
                if (body.getCode() == 200) {
                    if (body.getBonusFlag() == 1) {
                        View view = LayoutInflater.from(PaperAllDetailActivity.this).inflate(R.layout.pop_receive_gold, null);
                        // 显示弹框
                        Dialog bgSetDialog = DialogUtils.showCenterDialog(PaperAllDetailActivity.this, view);
                        // Not cancellable, so the back key cannot skip both buttons, and each
                        // button claims the bonus.
                        bgSetDialog.setCancelable(false);
                        TextView tv_agree = view.findViewById(R.id.tv_agree);
                        ImageView iv_close = view.findViewById(R.id.iv_close);
                        TextView tv_num = view.findViewById(R.id.tv_num);
                        tv_num.setText(body.getSpecies() + "");
                        if (fromFlag == 0) {
                            tv_agree.setText("下载壁纸");
                        } else {
                            tv_agree.setText("设为壁纸");
                        }
                        tv_agree.setOnClickListener(v -> {
                            bgSetDialog.dismiss();
                            // The claim is sent before the next step starts; the two requests run
                            // independently and neither waits for the other.
                            getReward(body.getSpecies());
                            if (fromFlag == 0) {
                                getInstall();
                            } else {
                                setWall("http://images.example/image/WALLPAPER/" + dataDTOList.get(index).getWUrl().split("\\.")[0] + "_1.JPG");

                            }
                        });
                        iv_close.setOnClickListener(v -> {
                            getReward(body.getSpecies());
                            bgSetDialog.dismiss();

                        });
                    } else if (awordValid) {
                        showPop();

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
     * The same non-cancellable follow-up dialog without a bonus amount and without a claim; agree
     * runs the `fromFlag` choice and close only dismisses.
     */
    private void showPop() {
        View view = LayoutInflater.from(PaperAllDetailActivity.this).inflate(R.layout.pop_receive_gold_set, null);
        // 显示弹框
        Dialog bgSetDialog = DialogUtils.showCenterDialog(PaperAllDetailActivity.this, view);
        bgSetDialog.setCancelable(false);
        TextView tv_agree = view.findViewById(R.id.tv_agree);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        if (fromFlag == 0) {
            tv_agree.setText("下载壁纸");
        } else {
            tv_agree.setText("设为壁纸");
        }
        tv_agree.setOnClickListener(v -> {
            bgSetDialog.dismiss();
            if (fromFlag == 0) {
                getInstall();
            } else {
                setWall("http://images.example/image/WALLPAPER/" + dataDTOList.get(index).getWUrl().split("\\.")[0] + "_1.JPG");

            }
        });
        iv_close.setOnClickListener(v -> {
            bgSetDialog.dismiss();
        });
    }

    /**
     * Request shape: body.nleeBonus.species and body.nleeGameConfig with the fixed gameId 9001 and
     * the stored `adUpId`, so it depends on a prior successful ad response.
     */
    private void getReward(int species) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject value = new JSONObject();
            JSONObject commodity = new JSONObject();
            commodity.put("species", species);
            JSONObject gameConfig = new JSONObject();
            gameConfig.put("gameId", 9001);
            gameConfig.put("adUpId", adUpId);
            value.put("nleeBonus", commodity);
            value.put("nleeGameConfig", gameConfig);
            jsonObject.put("body", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String publicJsonData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getReward(publicJsonData).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {

                CodeBean body = response.body();
                if (body == null) {
                    return;
                }
                if (body.getCode() == 200) {
                } else {
                    ToastUtil.showToast(body.getResMsg());

                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }


    /**
     * Loads the full-size image for the current `index` and saves it with ImageSaver; a non-null
     * return from saveBitmapToGallery counts as success and picks the toast.
     */
    private void getDownload() {
        Glide.with(PaperAllDetailActivity.this)
                .asBitmap()
                .load("http://images.example/image/WALLPAPER/" + dataDTOList.get(index).getWUrl().split("\\.")[0] + "_1.JPG")
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ToastUtil.showToast(ImageSaver.saveBitmapToGallery(PaperAllDetailActivity.this, resource) != null ? "保存成功" : "保存失败");

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ToastUtil.showToast("保存shi");
                    }
                });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_paper_all_detail;
    }

    /**
     * Builds the more-menu popup from its layout; each of the two entries dismisses the popup
     * before opening its own dialog, so only one of them is on screen.
     */
    public void initCirclePop() {
        mCirclePop = new EasyPopup(this)
                .setContentView(R.layout.layout_report)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        LinearLayout ll_copyright = mCirclePop.getView(R.id.ll_copyright);
        LinearLayout ll_report = mCirclePop.getView(R.id.ll_report);
        ll_copyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCirclePop.dismiss();
                showCopy();
            }
        });
        ll_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCirclePop.dismiss();
                showReport();
            }
        });
    }

    /**
     * Shows a centered notice with the author's name in which only the bracketed guideline title
     * is tappable, opening the complaint page in WebViewActivity.
     */
    private void showCopy() {

        View view = LayoutInflater.from(this).inflate(R.layout.pop_copy, null);
        // 显示弹框
        Dialog bgSetDialog = DialogUtils.showCenterDialog(PaperAllDetailActivity.this, view);
        TextView tv_text = view.findViewById(R.id.tv_text);
        String userName = dataDTOList.get(index).getAuthorName();
        String str = "本图片来自" + userName + "用户投稿，如侵犯了您的权益，您可以联系用户协商或点击举报进行举报至平台，您也可以根据《版权问题投诉指引》给我们发邮件进行举报。";
        SpannableString weatherString = new SpannableString(str);
        // The title is a literal inside `str`, so indexOf finds it; it is 10 characters long, so a
        // start of k gives the span k to k+10.
        int indexColor = str.indexOf("《版权问题投诉指引》");
        int endIndex = indexColor + "《版权问题投诉指引》".length();
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#3ADAFB"));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "版权问题举报指引");
                bundle.putString("web_view_url", "https://site.example/complain.html");
                IntentUtil.overlay(PaperAllDetailActivity.this, WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);//设置字体颜色
                ds.setUnderlineText(false);//设置无下划线
            }
        };
        // INCLUSIVE_EXCLUSIVE covers exactly the title characters and would also extend to text
        // inserted at its start.
        weatherString.setSpan(clickableSpan, indexColor, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        weatherString.setSpan(redSpan, indexColor, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置高亮
        // ClickableSpan gets taps only when the TextView uses a movement method such as
        // LinkMovementMethod; without it the title would not respond.
        tv_text.setMovementMethod(LinkMovementMethod.getInstance());//必须设置
        tv_text.setText(weatherString);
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
     * Shows a bottom dialog of report reasons: the first opens PicReportActivity with the image id
     * as a string and storeType 0, and the other three submit getReport directly with
     * communityType 1, 2 or 3.
     */
    private void showReport() {
        View view = LayoutInflater.from(PaperAllDetailActivity.this).inflate(R.layout.pop_set_report, null);
        // 显示弹框
        Dialog bgSetDialog = DialogUtils.showBottomDialog(PaperAllDetailActivity.this, view);
        TextView tv_report1 = view.findViewById(R.id.tv_report1);
        TextView tv_report2 = view.findViewById(R.id.tv_report2);
        TextView tv_report3 = view.findViewById(R.id.tv_report3);
        TextView tv_report4 = view.findViewById(R.id.tv_report4);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_report1.setOnClickListener(v -> {
            bgSetDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("imgId", dataDTOList.get(index).getId() + "");
            bundle.putInt("storeType", 0);
            IntentUtil.overlay(PaperAllDetailActivity.this, PicReportActivity.class, bundle);
        });

        tv_report2.setOnClickListener(v -> {
            bgSetDialog.dismiss();
            getReport(1);
        });
        tv_report3.setOnClickListener(v -> {
            bgSetDialog.dismiss();
            getReport(2);
        });
        tv_report4.setOnClickListener(v -> {
            bgSetDialog.dismiss();
            getReport(3);
        });
        tv_cancel.setOnClickListener(v -> {
            bgSetDialog.dismiss();
        });
    }

    /**
     * Shows the inherited loading dialog until the reply arrives. Request shape:
     * body.communityComplaint with imgId, storeType 0 and the given communityType.
     */
    private void getReport(int communityType) {
        mMiniLoadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject value = new JSONObject();
            JSONObject commodity = new JSONObject();
            commodity.put("imgId", dataDTOList.get(index).getId());
            commodity.put("storeType", 0);
            commodity.put("communityType", communityType);
            value.put("communityComplaint", commodity);
            jsonObject.put("body", value);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the JSON before the public parameters are added and before RSAUtils.getEntryData
        // runs.
        Log.e("Bizhi", jsonObject.toString());
        String publicJsonData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getReport(publicJsonData).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                // Dismissed before the null-body check, and again on failure, so the loading
                // dialog closes on every outcome.
                mMiniLoadingDialog.dismiss();
                CodeBean body = response.body();
                if (body == null) {
                    return;
                }
                if (body.getCode() == 200) {
                    ToastUtil.showToast("提交成功");
                } else {
                    ToastUtil.showToast(body.getResMsg());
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
