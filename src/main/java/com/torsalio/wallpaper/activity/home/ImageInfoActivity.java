/*
 * Shows a swipeable full-screen preview of one community post's images, opened at the image index
 * passed in the intent, and launches an ad screen for the current image. showAdApk picks an ad
 * type from the post's flag, and getAdapk asks the server for an ad slot, stores adUpId and starts
 * AdvertisingActivity with request code 7710. When that screen returns RESULT_OK, the current
 * page's fragment is updated; for a signed-in user, getShowRewardApk checks for a bonus and
 * getReward claims it using the stored adUpId. Every request body is built as JSON, given public
 * parameters by RetrofitManager, encoded by RSAUtils and sent asynchronously.
 */
package com.torsalio.wallpaper.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.advertising.AdvertisingActivity;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.bean.AdRecieveGoldBean;
import com.torsalio.wallpaper.bean.ApkAdBean;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.CommunityBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.previewlibrary.GPreviewActivity;
import com.torsalio.wallpaper.previewlibrary.view.BasePhotoFragment;
import com.torsalio.wallpaper.previewlibrary.wight.PhotoViewPager;
import com.torsalio.wallpaper.utils.ContainmentUtil;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.ImageSaver;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageInfoActivity extends GPreviewActivity {

    private ImageView finish_now_page;
    Bundle bundle;
    /**
     * Either 0 or 8, set by showAdApk before getAdapk reads it; it is sent in the ad request and
     * forwarded to the ad screen.
     */
    private int adType;
    /**
     * Filled only by a successful getAdapk response; getReward later sends it, so a reward claim
     * depends on that earlier ad request.
     */
    private String adUpId;
    /**
     * Time of the last accepted back press in milliseconds; starting at 0 lets the first press
     * always pass the 500 ms check.
     */
    private long firstTime = 0;
    /**
     * The post whose images are previewed, read once from the intent extras; every request below
     * indexes its image list with the current page.
     */
    CommunityBean.CommunityListBean CommunityListBean;

    @Override
    public int setContentLayout() {
        return R.layout.activity_image_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "position" extra leaves the index at -1, which the image-list lookups below
        // cannot use.
        currentIndex = getIntent().getIntExtra("position", -1);
        CommunityListBean = (CommunityBean.CommunityListBean)getIntent().getExtras().getSerializable("CommunityListBean");

        finish_now_page = findViewById(R.id.finish_now_page);
        finish_now_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transformOut();
            }
        });
        PhotoViewPager viewPager = findViewById(R.id.viewPager);
        // Keeps up to 9 pages on each side of the visible one alive, so swiping back and forth
        // does not rebuild nearby photo fragments.
        viewPager.setOffscreenPageLimit(9);
    }

    public void showAdApk() {
        // The ad type follows the post-level flag, not the flag of the image on screen.
        if (CommunityListBean.getOriginalFlag() == 0) {
            adType = 0;
        } else {
            adType = 8;
        }
        getAdapk();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Debounces back: a second press within 500 ms is swallowed, yet still returns true so
            // the system never closes the activity directly.
            if ((secondTime - firstTime) >= 500) {
                firstTime = System.currentTimeMillis();
                transformOut();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void getDownload() {

        // Downloads the current image as a bitmap and saves it to the gallery, showing a success
        // or failure toast based on whether the saver returned non-null.
        Glide.with(this)
                .asBitmap()
                .load(CommunityListBean.getImgList().get(currentIndex).getImageUrl().split("\\?")[0])
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);

                    }

                    @Override
                    public void onResourceReady(Bitmap bmp, Transition<? super Bitmap> transition) {
                        ToastUtil.showToast(ImageSaver.saveBitmapToGallery(ImageInfoActivity.this, bmp) != null ? "保存成功" : "保存失败");
                    }
                });

    }

    /**
     * 获取广告id
     */
    private void getAdapk() {
        JSONObject requestData = new JSONObject();

        try {
            JSONObject body = new JSONObject();

            JSONObject advertisement = new JSONObject();
            advertisement.put("gameId", 9001);
            advertisement.put("adType", adType);

            JSONObject taskSignInInfo = new JSONObject();
            taskSignInInfo.put("signInTaskFlag", false);

            advertisement.put("taskSignInInfo", taskSignInInfo);
            body.put("advertisement", advertisement);
            requestData.put("body", body);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Public parameters are added after the body is built, and the whole object is then
        // encoded into the single string the API takes.
        RetrofitManager.addPublicParams(requestData);

        String param = RSAUtils.getEntryData(requestData);

        // The index is captured now so the response uses the image that was on screen when the ad
        // was requested, even if the user has swiped since.
        final int tappedIndex = currentIndex;
        RetrofitManager.getInstance().createReq(RequestApi.class).getAdapk(param).enqueue(new Callback<ApkAdBean>() {
            @Override
            public void onResponse(Call<ApkAdBean> call, Response<ApkAdBean> response) {
                ApkAdBean bean = response.body();
                if (null == bean) {
                    return;
                }
                // 200 opens the ad screen, 109 shows the server message through ContainmentUtil,
                // and any other code just toasts the message.
                if (bean.getCode() == 200) {
                    adUpId = bean.getAdvertisement().getAdUpId();
                    bundle = new Bundle();
                    // Images with flag 0 send the fixed author value instead of their own author
                    // id.
                    if (CommunityListBean.getImgList().get(tappedIndex).getOriginalFlag() == 0) {
                        bundle.putString("authorId", "guanfang");
                    } else {
                        bundle.putString("authorId", CommunityListBean.getImgList().get(tappedIndex).getAuthorId());
                    }
                    bundle.putInt("adType", adType);
                    bundle.putString("adUpId", adUpId);
                    bundle.putInt("storeType", 1);
                    bundle.putInt("id",CommunityListBean.getImgList().get(tappedIndex).getId());
                    // The request code here must match the 7710 checked in onActivityResult, or
                    // the unlock and reward steps never run.
                    IntentUtil.startForResult(ImageInfoActivity.this, AdvertisingActivity.class, 7710, bundle);
                } else if (bean.getCode() == 109) {
                    ContainmentUtil.showContainment(ImageInfoActivity.this, bean.getResMsg());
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
        // Only a completed ad screen (RESULT_OK for 7710) continues; a cancelled one changes
        // nothing.
        if (requestCode == 7710 && resultCode == Activity.RESULT_OK) {
            showDownloadBtn();
            // The reward check needs a stored user with a non-empty onlyId; otherwise only the
            // page update happens.
            if (UserManager.getUser(this)!= null && !TextUtils.isEmpty(UserManager.getUser(this).getOnlyId())) {
                getShowRewardApk();
            }
        }
    }

    private void showDownloadBtn() {
        // Uses currentIndex at return time, so the fragment changed is the page now shown; a null
        // entry is skipped.
        BasePhotoFragment fragment = (BasePhotoFragment) getFragments().get(currentIndex);
        if (fragment != null) {
            fragment.clearSy();
        }
    }

    /**
     * Reports the current image's id to the server, and only a 200 reply triggers getDownload to
     * save that image.
     */
    private void getInstall() {
        JSONObject requestData = new JSONObject();

        try {
            JSONObject body = new JSONObject();
            JSONObject storeConfig = new JSONObject();
            storeConfig.put("id", CommunityListBean.getImgList().get(currentIndex).getId());
            body.put("storeConfig", storeConfig);
            requestData.put("body", body);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitManager.addPublicParams(requestData);

        String param = RSAUtils.getEntryData(requestData);

        RetrofitManager.getInstance().createReq(RequestApi.class).getInstall(param).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                if (null == bean) {
                    return;
                }
                if (bean.getCode() == 200) {
                    getDownload();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    private void getShowRewardApk() {
        JSONObject requestData = new JSONObject();
        // The request carries only the public parameters, with no body, so the server decides the
        // bonus from them alone.
        RetrofitManager.addPublicParams(requestData);

        String param = RSAUtils.getEntryData(requestData);

        RetrofitManager.getInstance().createReq(RequestApi.class).getShowRewardApk(param).enqueue(new Callback<AdRecieveGoldBean>() {
            @Override
            public void onResponse(Call<AdRecieveGoldBean> call, Response<AdRecieveGoldBean> response) {
                AdRecieveGoldBean bean = response.body();
                if (null == bean) {
                    return;
                }
                // A bonus is shown and claimed only when the code is 200 and bonusFlag is 1; any
                // other reply is silently ignored.
                if (bean.getCode() == 200 && bean.getBonusFlag() == 1) {
                    View v = LayoutInflater.from(ImageInfoActivity.this).inflate(R.layout.pop_receive_gold_new, null);
                    Dialog bgSetDialog = DialogUtils.showCenterDialog(ImageInfoActivity.this, v);
                    // The bonus dialog dismisses itself after 2000 ms; its text is set after
                    // scheduling but before that delay runs out.
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            bgSetDialog.dismiss();
                        }
                    }, 2000);
                    ((TextView)v.findViewById(R.id.tv_num)).setText( "+"+ bean.getSpecies()+"金币");
                    // Claims the same species amount shown in the dialog, e.g. a bonus of 50
                    // displays "+50" and sends species 50.
                    getReward(bean.getSpecies());
                }
            }

            @Override
            public void onFailure(Call<AdRecieveGoldBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * 领金币
     */
    private void getReward(int num) {
        JSONObject requestData = new JSONObject();

        try {
            JSONObject body = new JSONObject();

            JSONObject nleeBonus = new JSONObject();
            nleeBonus.put("species", num);

            JSONObject nleeGameConfig = new JSONObject();
            nleeGameConfig.put("gameId", 9001);
            // adUpId comes from the latest getAdapk response; it is null if that request never
            // succeeded.
            nleeGameConfig.put("adUpId", adUpId);

            body.put("nleeBonus", nleeBonus);
            body.put("nleeGameConfig", nleeGameConfig);

            requestData.put("body", body);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitManager.addPublicParams(requestData);

        String param = RSAUtils.getEntryData(requestData);

        RetrofitManager.getInstance().createReq(RequestApi.class).getReward(param).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                if (null == bean) {
                    return;
                }
                // A successful claim is silent; only non-200 replies show the server message.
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

}
