/*
 * A full-screen pager over one category's images lets the user go back, share the image on screen,
 * or download it. The caller passes the tapped position and the whole list as intent extras, and
 * getVip fills vipFlag in the background. A download tap saves the image at once only when the
 * user is a VIP and the image's plate contains "VIP". Any other case first fetches an ad config
 * with getAdapk and opens AdvertisingActivity for result 7710. onActivityResult then goes either
 * to the server reward check (getShowRewardApk, then getReward and getDownload) or to the plain
 * download dialog (showPop).
 */
package com.torsalio.wallpaper.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.advertising.AdvertisingActivity;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.bean.AdRecieveGoldBean;
import com.torsalio.wallpaper.bean.ApkAdBean;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.HomeHeadListBean;
import com.torsalio.wallpaper.bean.VipShowBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.previewlibrary.GPreviewActivity;
import com.torsalio.wallpaper.utils.ContainmentUtil;
import com.torsalio.wallpaper.utils.CopyUtil;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.ImageSaver;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ShareUtil;
import com.torsalio.wallpaper.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * currentIndex is not declared in this class, so it comes from GPreviewActivity; every handler
 * reads the image through it at the moment the handler runs.
 */
public class ImageInfoAllActivity extends GPreviewActivity {
    private ImageView finish_now_page;
    private ImageView ivShare;
    private ImageView ivDownload;
    /**
     * Becomes 1 only after a 200 reply whose vipInfo has vipStatus 1. It stays 0 until getVip
     * answers, so a download tap before the reply takes the ad route.
     */
    private int vipFlag;
    /**
     * Set by the download click just before getAdapk, which sends it in the request and again in
     * the bundle for AdvertisingActivity: 0 for images whose plate contains "VIP", 3 for the rest.
     */
    private int adType;
    /**
     * Stored from the last successful ad reply and sent back later inside getReward's
     * nleeGameConfig, so a reward claim refers to the ad that was just shown.
     */
    private String adUpId;
    /**
     * Rebuilt on each successful ad reply, so no extras carry over from an earlier ad launch.
     */
    Bundle bundle;

    //储存当前整个分类的数据
    ArrayList<HomeHeadListBean.HeadImageStoreListBean> dataDTOList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish_now_page = findViewById(R.id.finish_now_page);
        ivShare = findViewById(R.id.iv_share);
        ivDownload = findViewById(R.id.iv_download);
        // The index of the tapped image within dataDTOList; the default -1 applies only when the
        // caller sends no "position" extra.
        currentIndex = getIntent().getIntExtra("position", -1);
        // getExtras() is dereferenced directly, so this screen expects to be started with extras
        // that include the serialized list.
        dataDTOList = (ArrayList<HomeHeadListBean.HeadImageStoreListBean>) getIntent().getExtras().getSerializable("dataDTOList");
        // Asynchronous: onCreate returns before vipFlag is known.
        getVip();

        finish_now_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transformOut();
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShare();
            }
        });

        ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: vipFlag 1 and plate "VIP" saves at once. vipFlag 0 and plate "VIP" goes
                // through an ad with adType 0. Any plate without "VIP" goes through an ad with
                // adType 3, even for a VIP user.
                if (vipFlag==1&&dataDTOList.get(currentIndex).getImagePlate().contains("VIP")){
                    getDownload();
                }else {
                    if (dataDTOList.get(currentIndex).getImagePlate().contains("VIP")){
                        adType=0;
                    }else {
                        adType=3;
                    }
                    getAdapk();
                }
            }
        });
    }

    /**
     * Time of the last back press that was acted on; it is updated only when a press passes the
     * 500 ms check.
     */
    private long firstTime = 0L;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime = System.currentTimeMillis();
        if (keyCode== KeyEvent.KEYCODE_BACK){
            // Debounce: with firstTime at 1000, a press at 1300 is ignored (300 < 500) and a press
            // at 1600 runs transformOut. The back key is consumed in both cases, so the default
            // finish never runs and transformOut handles leaving.
            if(secondTime-firstTime>=500){
                firstTime=System.currentTimeMillis();
                transformOut();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Sends only the public parameters, encrypted by RSAUtils.getEntryData. A failure, a null body
     * or a non-200 code leaves vipFlag at its current value.
     */
    private void getVip(){
        String params = RetrofitManager.addPublicParams(new JSONObject());
        String jsonParams = RSAUtils.getEntryData(params);
        RetrofitManager.getInstance().createReq(RequestApi.class).getVip(jsonParams)
                .enqueue(new Callback<VipShowBean>() {
                    @Override
                    public void onResponse(Call<VipShowBean> call, Response<VipShowBean> response) {
                        final VipShowBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            if (bean.getVipInfo()!=null){
                                if (bean.getVipInfo().getVipStatus()==1){
                                    vipFlag=1;
                                }else {
                                    vipFlag=0;
                                }
                            }else {
                                vipFlag=0;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VipShowBean> call, Throwable t) {

                    }
                });
    }
    //VIP广告下载图片接口
    private void getDownload() {
        // The image is taken from currentIndex when this method runs, so it is the one on screen
        // after the ad, not necessarily the one tapped.
        Glide.with(this).asBitmap().load(dataDTOList.get(currentIndex).getImageUrl().split("\\?")[0]).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ToastUtil.showToast(ImageSaver.saveBitmapToGallery(ImageInfoAllActivity.this, resource) != null ? "保存成功" : "保存失败");
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }
        });
    }
    //获取后台控制广告
    private void getAdapk(){
        // Builds
        // {"body":{"advertisement":{"gameId":9001,"adType":adType,"taskSignInInfo":{"signInTaskFlag":false}}}}.
        // A JSONException is only logged, and whatever was built so far is still sent.
        JSONObject jsonObject1 = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject advertisement = new JSONObject();
            advertisement.put("gameId", 9001);
            advertisement.put("adType", adType);
            JSONObject taskSignInInfo = new JSONObject();
            taskSignInInfo.put("signInTaskFlag", false);
            advertisement.put("taskSignInInfo", taskSignInInfo);
            jsonObject.put("advertisement", advertisement);
            jsonObject1.put("body", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same pipeline as every request here: add the public parameters, then encrypt the
        // result into one string argument.
        final String params = RetrofitManager.addPublicParams(jsonObject1);
        String jsonParams = RSAUtils.getEntryData(params);
        final int tappedIndex = currentIndex;
        RetrofitManager.getInstance().createReq(RequestApi.class).getAdapk(jsonParams)
                .enqueue(new Callback<ApkAdBean>() {
                    @Override
                    public void onResponse(Call<ApkAdBean> call, Response<ApkAdBean> response) {
                        final ApkAdBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            adUpId=bean.getAdvertisement().getAdUpId();
                            bundle = new Bundle();
                            // The index is taken when the request is sent, so the tapped image's
                            // author and id are sent even if the user has paged away since.
                            // An originalFlag of 0 sends the fixed author "guanfang".
                            if (dataDTOList.get(tappedIndex).getOriginalFlag() ==0){
                                bundle.putString("authorId", "guanfang");
                            }else {
                                bundle.putString("authorId",  dataDTOList.get(tappedIndex).getAuthorId());
                            }
                            bundle.putInt("adType", adType);
                            bundle.putString("adUpId", adUpId);
                            bundle.putInt("storeType", 1);
                            bundle.putInt("id", dataDTOList.get(tappedIndex).getId());
                            // Request code 7710 must match the check in onActivityResult, or the
                            // reward flow never starts.
                            IntentUtil.startForResult(ImageInfoAllActivity.this, AdvertisingActivity.class, 7710, bundle);
                        } else if (bean.getCode() == 109) {
                            ContainmentUtil.showContainment(ImageInfoAllActivity.this, bean.getResMsg());
                        } else {
                            ToastUtil.showToast(bean.getResMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<ApkAdBean> call, Throwable t) {
                        // A network failure surfaces the exception message; no ad is opened.
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK from the ad screen. The data intent is read without a null check.
        if (7710 == requestCode && resultCode == RESULT_OK) {
            boolean isRewardValidArrivde = data.getBooleanExtra("isRewardValidArrivde", false);
            // A user counts as logged in only when a user object exists and its onlyId is
            // non-empty. Such users get the server's bonus decision; guests see the download
            // dialog only when the ad reports a valid reward.
            if (UserManager.getUser(this)!=null&& !TextUtils.isEmpty(UserManager.getUser(this).getOnlyId())){
                getShowRewardApk(isRewardValidArrivde);
            }else {
                if (isRewardValidArrivde){
                    showPop();
                }
            }
        }
    }
    /**
     * Posts an empty body with the public parameters. When bonusFlag is 1 the gold dialog appears
     * regardless of isRewardValidArrivde. Otherwise the plain download dialog appears only if the
     * reward was valid. Non-200 codes show nothing.
     */
    private void getShowRewardApk(boolean isRewardValidArrivde) {
        JSONObject jsonObject1 = new JSONObject();
        final String params = RetrofitManager.addPublicParams(jsonObject1);
        String jsonParams = RSAUtils.getEntryData(params);
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowRewardApk(jsonParams)
                .enqueue(new Callback<AdRecieveGoldBean>() {
                    @Override
                    public void onResponse(Call<AdRecieveGoldBean> call, Response<AdRecieveGoldBean> response) {
                        final AdRecieveGoldBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            if (bean.getBonusFlag()==1){
                                final View getGoldView= LayoutInflater.from(ImageInfoAllActivity.this).inflate(R.layout.pop_receive_gold, null);
                                final Dialog bgSetDialog = DialogUtils.showCenterDialog(ImageInfoAllActivity.this, getGoldView);
                                // Not cancelable, so the dialog can only close through one of its
                                // two buttons, and both of them claim the reward.
                                bgSetDialog.setCancelable(false);
                                TextView tvAgree=getGoldView.findViewById(R.id.tv_agree);
                                ImageView iv_close=getGoldView.findViewById(R.id.iv_close);
                                TextView tv_num=getGoldView.findViewById(R.id.tv_num);
                                // Appending "" turns the int species into text; setText(int) would
                                // instead look up a string resource.
                                tv_num.setText(bean.getSpecies()+"");
                                tvAgree.setText("下载图片");
                                tvAgree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        bgSetDialog.dismiss();
                                        // Claims the reward and then downloads. The two calls are
                                        // independent requests, so the download does not wait for
                                        // the claim.
                                        getReward(bean.getSpecies());
                                        getDownload();
                                    }
                                });
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Closing still claims the same species, but skips the
                                        // download.
                                        getReward(bean.getSpecies());
                                        bgSetDialog.dismiss();
                                    }
                                });
                            }else {
                                if (isRewardValidArrivde){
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
     * Offers a download with no reward claim. It is used when the ad reward was valid but no bonus
     * applies, either for a guest or because the server returned bonusFlag other than 1.
     */
    private void showPop(){
        final View getGoldView= LayoutInflater.from(ImageInfoAllActivity.this).inflate(R.layout.pop_receive_gold_set, null);
        final Dialog bgSetDialog = DialogUtils.showCenterDialog(ImageInfoAllActivity.this, getGoldView);
        // Not cancelable, so only the download or close buttons dismiss it.
        bgSetDialog.setCancelable(false);
        TextView tvAgree=getGoldView.findViewById(R.id.tv_agree);
        ImageView iv_close=getGoldView.findViewById(R.id.iv_close);
        TextView tv_contet=getGoldView.findViewById(R.id.tv_contet);
        tvAgree.setText("下载图片");
        tv_contet.setText("使用图片");
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
                getDownload();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
            }
        });
    }

    //领取奖励接口
    private void getReward(int species){
        JSONObject jsonObject1 = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject nleeBonus = new JSONObject();
            nleeBonus.put("species", species);
            JSONObject nleeGameConfig = new JSONObject();
            nleeGameConfig.put("gameId", 9001);
            nleeGameConfig.put("adUpId", adUpId);
            jsonObject.put("nleeBonus", nleeBonus);
            jsonObject.put("nleeGameConfig", nleeGameConfig);
            jsonObject1.put("body", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String params = RetrofitManager.addPublicParams(jsonObject1);
        String jsonParams = RSAUtils.getEntryData(params);
        RetrofitManager.getInstance().createReq(RequestApi.class).getReward(jsonParams)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        final CodeBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() != 200) {
                            ToastUtil.showToast(bean.getResMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }
    /**
     * Shows a bottom sheet with five targets. The two WeChat options first load a 300×300 bitmap,
     * the QQ option loads the image as a cached file and shares its path, and QZone and copy pass
     * the query-stripped URL directly.
     */
    private void getShare() {
        final View shareView = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        LinearLayout llWx = shareView.findViewById(R.id.ll_wx);
        LinearLayout ll_friend = shareView.findViewById(R.id.ll_friend);
        LinearLayout ll_qq = shareView.findViewById(R.id.ll_qq);
        LinearLayout llQqSpace = shareView.findViewById(R.id.ll_qq_space);
        LinearLayout ll_copy = shareView.findViewById(R.id.ll_copy);
        final Dialog showBottomDialog = DialogUtils.showBottomDialog(this, shareView);
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog.dismiss();
                // override(300, 300) bounds the bitmap handed to the WeChat share. Load failures
                // fall through to the default handling with no message.
                Glide.with(ImageInfoAllActivity.this).asBitmap().load(dataDTOList.get(currentIndex).getImageUrl().split("\\?")[0]).override(300, 300)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                ShareUtil.wxEmojiShare(resource);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }
                        });
            }
        });
        ll_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog.dismiss();
                Glide.with(ImageInfoAllActivity.this).asBitmap().load(dataDTOList.get(currentIndex).getImageUrl().split("\\?")[0]).override(300, 300)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The URL and author are read again from currentIndex when the
                                // bitmap arrives, not when the option was tapped.
                                ShareUtil.wechatShare(1, dataDTOList.get(currentIndex).getImageUrl().split("\\?")[0], resource, dataDTOList.get(currentIndex).getAuthorName());
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }
                        });
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog.dismiss();
                // asFile makes Glide deliver the file it downloaded or cached, so QQ receives a
                // local path rather than the URL.
                Glide.with(ImageInfoAllActivity.this).asFile().load(dataDTOList.get(currentIndex).getImageUrl().split("\\?")[0])
                        .into(new CustomTarget<File>() {
                            @Override
                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                ShareUtil.qqEmojiShare(ImageInfoAllActivity.this, resource.getPath());
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
        });
        llQqSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same stripped URL fills both URL arguments. The call runs before the sheet
                // is dismissed.
                ShareUtil.qZoneShare(ImageInfoAllActivity.this, dataDTOList.get(currentIndex).getImageUrl().split("\\?")[0], dataDTOList.get(currentIndex).getImageUrl().split("\\?")[0], dataDTOList.get(currentIndex).getAuthorName());
                showBottomDialog.dismiss();
            }
        });
        ll_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other options, copy leaves the sheet open after showing the clipboard
                // toast.
                CopyUtil.copy(ImageInfoAllActivity.this, dataDTOList.get(currentIndex).getImageUrl().split("\\?")[0]);
                ToastUtil.showToast("已复制到粘贴板");
            }
        });
    }

    @Override
    public int setContentLayout() {
        // This layout must contain finish_now_page, iv_share and iv_download, because onCreate
        // looks them up right after super.onCreate.
        return R.layout.activity_image_all_info;
    }
}
