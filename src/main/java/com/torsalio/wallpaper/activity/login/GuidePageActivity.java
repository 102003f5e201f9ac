/*
 * Runs the app's launch sequence. On first use a privacy and user agreement dialog must be
 * accepted; then the ShuMei SDK is initialised, a server call returns the bag ids, and a splash ad
 * is loaded into the fl_content container. Control passes through delayed messages and callbacks:
 * checkInfo sends message 1 to the handler, whose ShuMei success callback calls getApkId once, and
 * its success starts loadAndShowSplashAd. Each path on to MainActivity, whether after the ad
 * closes, an ad failure or a request failure, first stores isFirstEnter as "true", so later
 * launches skip the dialog.
 */
package com.torsalio.wallpaper.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.torsalio.wallpaper.MainActivity;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.WebViewActivity;
import com.torsalio.wallpaper.app.AppManager;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.HomeApkId;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.shumei.ShuMeiInitListener;
import com.torsalio.wallpaper.utils.ConfigureUtils;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.PreferencesUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ShuMeiUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//引导页
public class GuidePageActivity extends BaseActivity  {

    /**
     * Filled in by GuidePageActivity_ViewBinding.
     */
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * Kept as a field so the agree and close buttons and onDestroy can dismiss it.
     */
    Dialog bgSetDialog;
    private String apkId;
    /**
     * Code id for the splash AdSlot, taken from the getAPKID response.
     */
    private String kaipingBagId;
    //广告业务
    private FrameLayout mSplashContainer;
    /**
     * Set only once the splash ad renders; onDestroy uses it to destroy the ad's mediation
     * manager.
     */
    CSJSplashAd mCsjSplashAd;
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;

    private Bundle bundle;
    /**
     * Tracks the checkbox's selected state; the agree button reads tvCheck.isSelected() rather
     * than this field.
     */
    private boolean flag = false;

    /**
     * Lets getApkId run only once, even if the ShuMei success callback fires again or message 1 is
     * handled twice.
     */
    private boolean isInit = true;

    /**
     * Only message 1 is handled; it is sent 500 ms after the dialog is accepted, or after
     * checkInfo finds the dialog is not needed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                // No request is sent until ShuMei init reports success through onSucess.
                ShuMeiUtils.init(GuidePageActivity.this, new ShuMeiInitListener() {
                    @Override
                    public void onSucess() {
                        if(isInit){
                            isInit = false;
                            getApkId();
                        }
                    }
                });
            }
        }
    };

    @Override
    protected void initView() {
        //加载图片
        GlideUtil.GlideLocalImg(R.drawable.icon_guide_logo, ivLogo);
        // The splash ad view is added to this container when rendering succeeds.
        mSplashContainer = findViewById(R.id.fl_content);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_guide_page;
    }


    @Override
    protected void initData() {
        // Starts the launch chain; every later step is driven by handler messages or by network
        // and ad callbacks.
        checkInfo();
    }


    /**
     * On code 200 this goes on to config, the login listener and the splash ad. Any other code,
     * a null body or a network failure (after its toast) goes straight to MainActivity.
     */
    private void getApkId() {
        JSONObject object = new JSONObject();
        // Public parameters are added to an empty JSON object, and the result goes through
        // RSAUtils.getEntryData to form the single request argument.
        String code = RSAUtils.getEntryData(RetrofitManager.addPublicParams(object));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getAPKID(code)
                .enqueue(new Callback<HomeApkId>() {
                    @Override
                    public void onResponse(Call<HomeApkId> call, Response<HomeApkId> response) {
                        HomeApkId resp = response.body();
                        if (resp != null && resp.getCode() == 200) {
                            apkId = resp.getBagId();
                            kaipingBagId = resp.getKaipingBagId();
                            // The bag id is given to ConfigureUtils before the splash ad is
                            // requested.
                            ConfigureUtils.init(GuidePageActivity.this,apkId);
                            //添加登录回调
                            TUILogin.addLoginListener(mLoginListener);
                            // From here the ad callbacks decide when to leave this page.
                            loadAndShowSplashAd();
                        }else {
                            // A bad or empty response skips the ad but still marks first entry as
                            // done.
                            PreferencesUtil.putString(GuidePageActivity.this,"isFirstEnter","true");
                            IntentUtil.overlay(GuidePageActivity.this, MainActivity.class);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeApkId> call, Throwable t) {
                        // The failure message is shown and the launch carries on to MainActivity,
                        // so a network error does not block the user here.
                        ToastUtil.showToast(t.getMessage());
                        PreferencesUtil.putString(GuidePageActivity.this,"isFirstEnter","true");
                        IntentUtil.overlay(GuidePageActivity.this, MainActivity.class);
                        finish();
                    }

                });
    }

    private void checkInfo() {
        // The stored value defaults to "false" when the key is absent, so a fresh install shows
        // the dialog; any other stored value goes straight to message 1.
        if("false".equals(PreferencesUtil.getString(getApplicationContext(),"isFirstEnter","false"))){
            // Inflated with a null parent because the dialog supplies the container.
            View v = LayoutInflater.from(this).inflate(R.layout.pop_privacy_user, null);
            bgSetDialog = DialogUtils.showCenterDialog(GuidePageActivity.this, v);
            bgSetDialog.setCancelable(false);
            bgSetDialog.show();
            // The dialog's buttons get their listeners 500 ms after it is shown; runOnUiThread
            // runs the body at once when already on the UI thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TextView tvPrivacy = v.findViewById(R.id.tv_1);
                            TextView tvUserAgreement = v.findViewById(R.id.tv_2);
                            TextView tvAgree = v.findViewById(R.id.tv_agree);
                            TextView tvClose = v.findViewById(R.id.close_pop);
                            ImageView tvCheck = v.findViewById(R.id.tv_check);

                            tvCheck.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Flips the view's selected state and flag together, so the
                                    // two stay equal.
                                    if (!flag) {
                                        tvCheck.setSelected(true);
                                        flag = true;
                                    } else {
                                        tvCheck.setSelected(false);
                                        flag = false;
                                    }
                                }
                            });

                            tvPrivacy.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each link builds a fresh Bundle into the shared field before
                                    // opening WebViewActivity.
                                    bundle = new Bundle();
                                    bundle.putString("title", "隐私政策");
                                    bundle.putString("web_view_url","http://app.example/yinsi_xmbz.html");
                                    IntentUtil.overlay(GuidePageActivity.this, WebViewActivity.class,bundle);
                                }
                            });

                            tvUserAgreement.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    bundle = new Bundle();
                                    bundle.putString("title", "用户协议");
                                    bundle.putString("web_view_url","http://app.example/yonghu_xmbz.html");
                                    IntentUtil.overlay(GuidePageActivity.this, WebViewActivity.class,bundle);
                                }
                            });

                            tvAgree.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Agreement is required: the dialog closes and message 1 is
                                    // queued only when the box is ticked.
                                    if(tvCheck.isSelected()) {
                                        bgSetDialog.dismiss();
                                        handler.sendEmptyMessageDelayed(1,500);
                                    } else {
                                        ToastUtil.showToast("请勾选同意协议");
                                    }
                                }
                            });

                            tvClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Declining finishes the activity without storing
                                    // isFirstEnter, so the dialog shows again on the next launch.
                                    bgSetDialog.dismiss();
                                    finish();

                                }
                            });
                        }
                    });
                }
            },500);
        }else {
            // Returning users skip the dialog but keep the same 500 ms delay before ShuMei init.
            handler.sendEmptyMessageDelayed(1,500);
        }
    }

    private void loadAndShowSplashAd() {

        //创建广告请求参数AdSlot
        Display display = getWindowManager().getDefaultDisplay();
        // The whole display size in pixels is passed as the accepted image size.
        int width = display.getWidth();
        int height = display.getHeight();

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(kaipingBagId)
                .setImageAcceptedSize(width,height)
                .build();

        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // Must run before loadSplashAd, because mCSJSplashAdListener is still null until
        // initListeners assigns it.
        initListeners();
        // The third argument is the load timeout in milliseconds.
        ttAdNative.loadSplashAd(adSlot,mCSJSplashAdListener,3500);
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {

        //请求广告的监听器
        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.d("TMe_Demo", "splash render success");
                // The ad is stored before its interaction listener is attached, so onDestroy can
                // release it.
                mCsjSplashAd = csjSplashAd;

                //注册广告展示监听器
                mCsjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);

                //获取开屏广告View
                View splashView = csjSplashAd.getSplashView();
                //将开屏广告View添加到容器中
                mSplashContainer.removeAllViews();
                // Earlier children were removed just above, so only this ad view remains in the
                // container.
                mSplashContainer.addView(splashView);
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                // Loading alone changes nothing on screen; the view is added only after render
                // succeeds.
                Log.d("TMe_Demo", "splash load success");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d("TMe_Demo", "splash load fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                // A load failure leaves the same way a closed ad does, so a failed ad does not
                // keep the user on this page.
                PreferencesUtil.putString(GuidePageActivity.this,"isFirstEnter","true");
                IntentUtil.overlay(GuidePageActivity.this, MainActivity.class);
                finish();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Log.d("TMe_Demo", "splash render fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                // A render failure takes the same exit as a load failure.
                PreferencesUtil.putString(GuidePageActivity.this,"isFirstEnter","true");
                IntentUtil.overlay(GuidePageActivity.this, MainActivity.class);
                finish();
            }
        };

        //添加广告显示监听器
        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                Log.d("TMe_Demo", "splash show");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                Log.d("TMe_Demo", "splash click");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                Log.d("TMe_Demo", "splash close");
                // Closing the ad is the normal exit from this page to MainActivity.
                PreferencesUtil.putString(GuidePageActivity.this,"isFirstEnter","true");
                IntentUtil.overlay(GuidePageActivity.this, MainActivity.class);
                finish();
            }
        };
    }

    /**
     * Registered after getApkId succeeds; both events call AppManager exit, clear stored user info
     * and open LoginActivity.
     */
    private final TUILoginListener mLoginListener = new TUILoginListener() {
        @Override
        public void onKickedOffline() {
            super.onKickedOffline();
            Log.i("zzz","You have been kicked off the line. Please login again!");
            logout();
        }

        @Override
        public void onUserSigExpired() {
            super.onUserSigExpired();
            Log.i("zzz","Your user signature information has expired");
            logoutExpired();
        }
    };

    /**
     * Differs from logoutExpired only in the toast text.
     */
    private void logout() {
        ToastUtil.showToast("你被踢出线了,请重新登录");
        AppManager.getAppManager().exit();
        UserManager.clearUserInfo(this);
        startActivity(new Intent(this, LoginActivity.class));
    }

    private void logoutExpired() {
        ToastUtil.showToast("为了您的账户安全,请重新登录");
        AppManager.getAppManager().exit();
        UserManager.clearUserInfo(this);
        startActivity(new Intent(this, LoginActivity.class));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending message 1 and delayed dialog setup, so they cannot run after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        if(bgSetDialog !=null){
            bgSetDialog.dismiss();
        }
        // Both the ad and its mediation manager are checked, since the ad is set only after a
        // successful render.
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
    }
}
