/*
 * Loads and plays a reward video for the slot id passed as adUpId, then hands the outcome back to
 * the caller. When the ad reports a valid reward, getAdShow posts the watch details taken from the
 * intent to the server. When the ad is closed, the activity finishes with RESULT_OK and the
 * isRewardValidArrivde flag. A load error only toasts and finishes, so the caller gets no
 * RESULT_OK in that case.
 */
package com.torsalio.wallpaper.activity.advertising;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.ShowRankBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 激励视频: shows the reward video of the ad that getadapk handed out (extra "adUpId"), reports it
 * watched (adshow) and returns RESULT_OK with "isRewardValidArrivde" when it is closed. Extras adType,
 * authorId, storeType and id say what the ad was watched for.
 */
public class AdvertisingActivity extends BaseActivity {

    /**
     * Intent extras read in initView and echoed unchanged in the advertisement object that
     * getAdShow posts.
     */
    private int adType;
    private String adUpId;
    private String authorId;
    private int storeType;
    private long id;
    /**
     * Whether the ad SDK granted the reward, handed back to the caller.
     */
    private boolean isRewardValidArrivde;

    @Override
    protected int initLayout() {
        return R.layout.activity_advertising;
    }

    @Override
    protected void initView() {
        adType = getIntent().getIntExtra("adType", 0);
        adUpId = getIntent().getStringExtra("adUpId");
        authorId = getIntent().getStringExtra("authorId");
        storeType = getIntent().getIntExtra("storeType", 0);
        // An emoji pack's id comes as a long, the other pictures' as an int.
        id = getIntent().getLongExtra("id", getIntent().getIntExtra("id", 0));
    }

    @Override
    protected void initData() {
        // The slot is identified only by the code id from the adUpId extra.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adUpId)
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // Loading is asynchronous; the video is shown from onRewardVideoAdLoad with
        // mRewardListener attached first, so reward and close events reach this activity.
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                ToastUtil.showToast(message);
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no reward
                // flag.
                finish();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(mRewardListener);
                ad.showRewardVideoAd(AdvertisingActivity.this);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    /**
     * Created together with the activity, so it is ready before initData attaches it to the loaded
     * ad.
     */
    private final TTRewardVideoAd.RewardAdInteractionListener mRewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdVideoBarClick() {
        }

        @Override
        public void onAdClose() {
            // The result is RESULT_OK on every close; callers must read isRewardValidArrivde to
            // know whether the reward counted, and it stays false if onRewardArrived never fired.
            Intent intent = new Intent();
            intent.putExtra("isRewardValidArrivde", isRewardValidArrivde);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onVideoError() {
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            // An invalid reward is stored too, so a later close reports false; only a valid reward
            // is reported to the server.
            isRewardValidArrivde = isRewardValid;
            if (isRewardValid) {
                getAdShow();
            }
        }

        @Override
        public void onSkippedVideo() {
        }
    };

    /**
     * Tells the server the ad was watched to the end, so it counts (VIP ads) or pays out (the
     * reward the caller claims next).
     */
    private void getAdShow() {
        // Builds {"body": {"advertisement": {...}}} holding a fixed gameId plus the five values
        // taken from the intent.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject advertisement = new JSONObject();
            advertisement.put("gameId", 9001);
            advertisement.put("adUpId", adUpId);
            advertisement.put("adType", adType);
            advertisement.put("authorId", authorId);
            advertisement.put("storeType", storeType);
            advertisement.put("id", id);
            body.put("advertisement", advertisement);
            jsonObject.put("body", body);
        } catch (JSONException e) {
            // On a JSON error the trace is printed and the request is still sent with whatever was
            // built so far.
            e.printStackTrace();
        }
        // Public params are added to the JSON, and the result is passed through
        // RSAUtils.getEntryData before it is sent.
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getAdShow(data).enqueue(new Callback<ShowRankBean>() {
            @Override
            public void onResponse(Call<ShowRankBean> call, Response<ShowRankBean> response) {
                // A missing body is ignored silently, and a code other than 200 only toasts
                // resMsg; nothing here changes the result that onAdClose hands back.
                ShowRankBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getCode() != 200) {
                    ToastUtil.showToast(bean.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<ShowRankBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }
}
