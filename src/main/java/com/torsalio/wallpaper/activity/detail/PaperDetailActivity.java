/*
 * Shows one community post's images as full-screen vertical pages that snap one at a time,
 * starting at the index passed in the intent, and acts on the buttons inside each page: back, set
 * wallpaper, like, share, download, a more menu and the author's profile. Each server call puts
 * its fields under "body", passes the JSON through RetrofitManager.addPublicParams and
 * RSAUtils.getEntryData, and enqueues it on RequestApi, acting only on code 200. The index field
 * is the shared cursor: each item click sets it, and the wallpaper, download and reward paths read
 * it later. A result for request 7710 starts the reward chain that ends in a download or a
 * wallpaper dialog.
 */
package com.torsalio.wallpaper.activity.detail;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.WebViewActivity;
import com.torsalio.wallpaper.activity.advertising.AdvertisingActivity;
import com.torsalio.wallpaper.activity.home.ComReportActivity;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.adapter.PaperListAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.AdRecieveGoldBean;
import com.torsalio.wallpaper.bean.ApkAdBean;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.CommunityBean;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every request is asynchronous, so callbacks run after the click that started them and read
 * fields such as index, adUpId and fromFlag as they are by then, not as they were when the request
 * was sent.
 */
public class PaperDetailActivity extends BaseActivity {
    @BindView(R.id.image_recyclerview)
    RecyclerView imageRecyclerview;


    /**
     * Filled by getAdapk as the extras for AdvertisingActivity; the head-click handler builds its
     * own local Bundle and does not touch this field.
     */
    Bundle bundle;
    PaperListAdapter paperListAdapter;

    private WallpaperManager wallpaperManager;
    /**
     * Position of the image being acted on. It starts as the intent's "index" and is overwritten
     * with the clicked position before any button handler runs.
     */
    private int index;

    CommunityBean.CommunityListBean CommunityListBean;
    /**
     * Ad id taken from a successful getAdapk response and sent back with each getReward request;
     * it stays null until such a response arrives.
     */
    private String adUpId;
    private int adType;
    /**
     * 1 means the click asks to like and 0 means it asks to unlike; getCollect's response picks
     * the icon state and count text from it.
     */
    private int zanFlag;
    /**
     * Set to 1 only when a successful VIP response has vipStatus 1, otherwise to 0; a failed
     * request leaves the previous value.
     */
    private int vipFlag;
    /**
     * Chooses what the reward dialogs offer: 0 shows the download label and runs getInstall, any
     * other value shows the set-wallpaper label and opens setWall.
     */
    private int fromFlag;
    /**
     * Anchor for the more-menu popup; it is looked up again on every item click, so it always
     * belongs to the window the click came from.
     */
    ImageView ivMore;
    /**
     * Report popup built once by initCirclePop and reused by every press of the more button.
     */
    private EasyPopup mCirclePop;

    @Override
    protected int initLayout() {
        return R.layout.activity_paper_detail;
    }

    @Override
    protected void initView() {
        // The popup has to exist before any page can be clicked, because the iv_more case calls
        // showMore, which shows mCirclePop straight away.
        initCirclePop();
        wallpaperManager = WallpaperManager.getInstance(this);
        // Both extras must be present: getExtras() or the cast result being null would make this
        // line or the adapter setup below fail.
        CommunityListBean = (CommunityBean.CommunityListBean) getIntent().getExtras().getSerializable("CommunityListBean");
        index = getIntent().getExtras().getInt("index");
        imageRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(imageRecyclerview);
        // The adapter and CommunityListBean are handed the same image list, so adapter positions
        // and index refer to the same images.
        paperListAdapter = new PaperListAdapter(CommunityListBean.getImgList(), R.layout.item_paper_helper_list, CommunityListBean);
        imageRecyclerview.setAdapter(paperListAdapter);
        // Runs after the adapter is set so the list opens on the image the caller chose instead of
        // the first one.
        imageRecyclerview.scrollToPosition(index);
        paperListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            index = position;
            // Looked up before the switch because the iv_more case passes this view to showMore as
            // the popup anchor.
            ivMore = view.getRootView().findViewById(R.id.iv_more);
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_set:
                    // The full-size URL keeps the image name up to its first dot and adds
                    // "_1.JPG"; for example "abc.png" becomes ".../WALLPAPER/abc_1.JPG", and a
                    // name with no dot is used whole.
                    setWall("http://images.example/image/WALLPAPER/" + CommunityListBean.getImgList().get(index).getImageUrl().split("\\.")[0] + "_1.JPG");
                    break;
                case R.id.ll_zan:
                    ImageView imageView = view.getRootView().findViewById(R.id.iv_zan);
                    TextView textView = view.getRootView().findViewById(R.id.tv_num);
                    // The new state is the opposite of what the icon shows now. getCollect takes
                    // this field's value when it sends the request, for its response to use.
                    zanFlag = imageView.isSelected() ? 0 : 1;
                    getCollect(imageView, textView, position);
                    break;
                case R.id.ll_share:
                    // Builds the same full-size URL as the wallpaper case, but reads the image
                    // through the adapter's list at the clicked position.
                    getShare("http://images.example/image/WALLPAPER/" + paperListAdapter.getData().get(position).getImageUrl().split("\\.")[0] + "_1.JPG");
                    break;
                case R.id.ll_download:
                    getDownload();
                    break;
                case R.id.iv_more:
                    showMore();
                    break;
                case R.id.iv_head:
                    // The author's id, avatar, name and invitation code come from the post, not
                    // from the clicked image, so every page of one post opens the same profile.
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", CommunityListBean.getAuthorId());
                    bundle.putString("headImg", CommunityListBean.getHeadImg());
                    bundle.putString("userName", CommunityListBean.getAuthorName());
                    bundle.putString("invitationCode", CommunityListBean.getInvitationCode());
                    IntentUtil.overlay(this, PersonHomeActivity.class, bundle);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        getVip();
    }

    private void showMore() {
        // Anchors the report popup on the iv_more view found by the last item click; the numeric
        // arguments are passed to EasyPopup unchanged.
        mCirclePop.showAtAnchorView(ivMore, 2, 1, 40, 10);
    }


    /**
     * Toggles the like on the image at the given position. The icon and count views come from the
     * click handler, so the response updates the page that was tapped.
     */
    private void getCollect(ImageView mIvZanIcon, TextView tvZan, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject bodyJson = new JSONObject();
            JSONObject storeConfigJson = new JSONObject();
            // Sends the clicked image's id with storeType 0; the same storeConfig shape is used by
            // getInstall.
            storeConfigJson.put("storeType", 0);
            storeConfigJson.put("id", paperListAdapter.getData().get(position).getId());
            bodyJson.put("storeConfig", storeConfigJson);
            jsonObject.put("body", bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = RetrofitManager.addPublicParams(jsonObject);
        String param = RSAUtils.getEntryData(json);
        final int flag = zanFlag;
        RetrofitManager.getInstance().createReq(RequestApi.class).getCollect(param).enqueue(new Callback<LikeBean>() {
            @Override
            public void onResponse(Call<LikeBean> call, Response<LikeBean> response) {
                LikeBean likeBean = response.body();
                // An empty body (for example a non-2xx HTTP reply) ends here with no message and
                // leaves the icon unchanged.
                if (likeBean == null) {
                    return;
                }
                if (likeBean.getCode() == 200) {
                    if (flag == 0) {
                        mIvZanIcon.setSelected(false);
                        // Shows the stored count minus this user's like on entry: userLike 6 with
                        // likeType 1 shows "5", and userLike 5 with likeType 0 also shows "5".
                        tvZan.setText(paperListAdapter.getData().get(position).getUserLike() - paperListAdapter.getData().get(position).getLikeType() + "");
                    } else {
                        mIvZanIcon.setSelected(true);
                        // Shows the adapter's stored count without this user's like on entry
                        // (likeType 1) plus one, for example 5 becomes "6"; unliking shows it
                        // without the plus one.
                        tvZan.setText(paperListAdapter.getData().get(position).getUserLike() - paperListAdapter.getData().get(position).getLikeType() + 1 + "");
                    }
                }
            }

            @Override
            public void onFailure(Call<LikeBean> call, Throwable t) {
                // Network or parse failures show the throwable's message and leave the icon and
                // count as they were.
                ToastUtil.showToast(t.getMessage());
            }
        });
    }


    /**
     * Sends a storeConfig request for the image at index and, only on code 200, saves that image
     * to the gallery through getDownload; any other code does nothing visible.
     */
    private void getInstall() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject bodyJson = new JSONObject();
            JSONObject storeConfigJson = new JSONObject();
            storeConfigJson.put("storeType", 0);
            storeConfigJson.put("id", CommunityListBean.getImgList().get(index).getId());
            bodyJson.put("storeConfig", storeConfigJson);
            jsonObject.put("body", bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = RetrofitManager.addPublicParams(jsonObject);
        String param = RSAUtils.getEntryData(json);
        RetrofitManager.getInstance().createReq(RequestApi.class).getInstall(param).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {

                CodeBean codeBean = response.body();
                if (codeBean == null) {
                    return;
                }
                if (codeBean.getCode() == 200) {
                    // getDownload reads index again when this response arrives, not the value used
                    // to build the request above.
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
     * Opens a bottom sheet with five share targets for the given full-size image URL. The two
     * WeChat targets first load a thumbnail; the QQ targets pass the URL itself.
     */
    private void getShare(String Url) {
        View shareSetView = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        LinearLayout mWxLayout = shareSetView.findViewById(R.id.ll_wx);
        LinearLayout mFriendLayout = shareSetView.findViewById(R.id.ll_friend);
        LinearLayout mQQLayout = shareSetView.findViewById(R.id.ll_qq);
        LinearLayout mQQZoneLayout = shareSetView.findViewById(R.id.ll_qq_space);
        LinearLayout mCopyLayout = shareSetView.findViewById(R.id.ll_copy);
        Dialog dialog = DialogUtils.showBottomDialog(this, shareSetView);
        mWxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Downloads the image scaled to fit 300 by 300 and shares only once Glide delivers
                // the bitmap; if loading fails nothing is shared and no message is shown.
                Glide.with(PaperDetailActivity.this).asBitmap().load(Url).override(300, 300).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Shares a link to the web sharing page with the image URL appended as its
                        // url parameter, together with the thumbnail and the post's author name.
                        ShareUtil.wechatShare(0, "https://site.example/sharing_page.html?url=" + Url, resource, CommunityListBean.getAuthorName());
                    }

                    /**
                     * 加载失败
                     */
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
            }
        });
        mFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Glide.with(PaperDetailActivity.this).asBitmap().load(Url).override(300, 300).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Same as the first WeChat target except that it passes 1 as the first
                        // argument to wechatShare.
                        ShareUtil.wechatShare(1, "https://site.example/sharing_page.html?url=" + Url, resource, CommunityListBean.getAuthorName());
                    }

                    /**
                     * 加载失败
                     */
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
            }
        });
        mQQLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // No bitmap is loaded here: qqShare receives the image URL itself next to the
                // sharing-page link.
                ShareUtil.qqShare(PaperDetailActivity.this, "https://site.example/sharing_page.html?url=" + Url, Url, CommunityListBean.getAuthorName());


            }
        });
        mQQZoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other targets, the share call is made before the sheet is dismissed.
                ShareUtil.qZoneShare(PaperDetailActivity.this, "https://site.example/sharing_page.html?url=" + Url, Url, CommunityListBean.getAuthorName());
                dialog.dismiss();
            }
        });
        mCopyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copies the raw image URL, not the sharing-page link, and shows a copied message.
                CopyUtil.copy(PaperDetailActivity.this, Url);
                ToastUtil.showToast("已复制到粘贴板");
            }
        });
    }


    /**
     * Opens a sheet offering lock screen, home screen, both, or cancel for the given image URL.
     * Each choice dismisses the sheet, loads the full bitmap with Glide, and applies it through
     * WallpaperManager, showing a success or failure toast.
     */
    private void setWall(String Url) {
        View bgSetView = LayoutInflater.from(this).inflate(R.layout.pop_set_paper, null);
        Dialog bgSetDialog = DialogUtils.showBottomDialog(this, bgSetView);
        TextView tvLock = bgSetView.findViewById(R.id.tv_lock);
        TextView tvDesk = bgSetView.findViewById(R.id.tv_desk);
        TextView tvAll = bgSetView.findViewById(R.id.tv_all);
        TextView tvCancel = bgSetView.findViewById(R.id.tv_cancel);

        tvLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();

                Glide.with(PaperDetailActivity.this).asBitmap().load(Url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            // The flag-taking setBitmap exists from API 26 (O); it sets only the
                            // lock-screen wallpaper, with a null crop hint for the whole image and
                            // backup allowed.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                wallpaperManager.setBitmap(resource, null, true, WallpaperManager.FLAG_LOCK);
                            } else {
                                // Below API 26 the single-argument call has no target flag, so the
                                // lock, home and both choices all make this same call there.
                                wallpaperManager.setBitmap(resource);
                            }
                            ToastUtil.showToast("壁纸设置成功");
                        } catch (IOException e) {

                            // Only an IOException from WallpaperManager is caught here; a failed
                            // image load never reaches this callback and shows no message.
                            ToastUtil.showToast("设置壁纸失败");
                        }
                    }
                });


            }
        });
        tvDesk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();

                Glide.with(PaperDetailActivity.this).asBitmap().load(Url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Same as the lock-screen branch, but FLAG_SYSTEM makes it set
                                // only the home-screen wallpaper.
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

            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                Glide.with(PaperDetailActivity.this).asBitmap().load(Url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Sets the lock screen first and then the home screen; if the
                                // first call throws, the second is skipped and the failure toast
                                // is shown.
                                wallpaperManager.setBitmap(resource, null, true, WallpaperManager.FLAG_LOCK);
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

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
    }

    private void getAdapk() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject bodyJson = new JSONObject();
            JSONObject advertisementJson = new JSONObject();
            advertisementJson.put("gameId", 9001);
            advertisementJson.put("adType", adType);
            JSONObject taskSignInInfoJson = new JSONObject();
            taskSignInInfoJson.put("signInTaskFlag", false);
            advertisementJson.put("taskSignInInfo", taskSignInInfoJson);
            bodyJson.put("advertisement", advertisementJson);
            jsonObject.put("body", bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = RetrofitManager.addPublicParams(jsonObject);
        String param = RSAUtils.getEntryData(json);
        RetrofitManager.getInstance().createReq(RequestApi.class).getAdapk(param).enqueue(new Callback<ApkAdBean>() {
            @Override
            public void onResponse(Call<ApkAdBean> call, Response<ApkAdBean> response) {
                ApkAdBean apkAdBean = response.body();
                if (apkAdBean == null) {
                    return;
                }
                if (apkAdBean.getCode() == 200) {
                    adUpId = apkAdBean.getAdvertisement().getAdUpId();
                    bundle = new Bundle();
                    if (CommunityListBean.getImgList().get(index).getOriginalFlag() == 0) {
                        bundle.putString("authorId", "guanfang");
                    } else {
                        bundle.putString("authorId", CommunityListBean.getImgList().get(index).getAuthorId());
                    }
                    bundle.putInt("adType", adType);
                    bundle.putString("adUpId", adUpId);
                    bundle.putInt("storeType", 0);
                    bundle.putInt("id", CommunityListBean.getImgList().get(index).getId());
                    IntentUtil.startForResult(PaperDetailActivity.this, AdvertisingActivity.class, 7710, bundle);
                } else if (apkAdBean.getCode() == 109) {

                    ContainmentUtil.showContainment(PaperDetailActivity.this, apkAdBean.getResMsg());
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


    /**
     * Handles only request 7710 with RESULT_OK; 7710 is the request code getAdapk passes to
     * IntentUtil.startForResult. Other results go to the superclass only.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7710 && resultCode == Activity.RESULT_OK) {
            // The reward flag defaults to false when the extra is absent.
            boolean isRewardValidArrivde = data.getBooleanExtra("isRewardValidArrivde", false);
            // A user with a non-empty onlyId goes through the server check, which can offer gold;
            // without one, the plain dialog opens only when the reward flag is true.
            if (UserManager.getUser(this) != null && !TextUtils.isEmpty(UserManager.getUser(this).getOnlyId())) {
                getShowRewardApk(isRewardValidArrivde);
            } else {
                if (isRewardValidArrivde) {
                    showPop();
                }
            }
        }
    }

    /**
     * Sends only the public parameters, with no body fields, and stores the VIP state in vipFlag.
     * Non-200 codes and failures leave vipFlag unchanged.
     */
    private void getVip() {
        JSONObject jsonObject = new JSONObject();
        String json = RetrofitManager.addPublicParams(jsonObject);
        String param = RSAUtils.getEntryData(json);
        RetrofitManager.getInstance().createReq(RequestApi.class).getVip(param).enqueue(new Callback<VipShowBean>() {
            @Override
            public void onResponse(Call<VipShowBean> call, Response<VipShowBean> response) {
                VipShowBean vipShowBean = response.body();
                if (vipShowBean == null) {
                    return;
                }
                if (vipShowBean.getCode() == 200) {
                    // A missing vipInfo counts as not VIP, the same as any status other than 1.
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
     * Asks the server whether this ad view earns gold. With bonusFlag 1 it shows a dialog that
     * cannot be dismissed by back or outside taps; otherwise it falls back to showPop when show is
     * true.
     */
    private void getShowRewardApk(boolean show) {
        JSONObject jsonObject = new JSONObject();
        String json = RetrofitManager.addPublicParams(jsonObject);
        String param = RSAUtils.getEntryData(json);
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowRewardApk(param).enqueue(new Callback<AdRecieveGoldBean>() {
            @Override
            public void onResponse(Call<AdRecieveGoldBean> call, Response<AdRecieveGoldBean> response) {
                AdRecieveGoldBean adRecieveGoldBean = response.body();
                if (adRecieveGoldBean == null) {
                    return;
                }
                if (adRecieveGoldBean.getCode() == 200) {
                    if (adRecieveGoldBean.getBonusFlag() == 1) {
                        View receiveGoldView = LayoutInflater.from(PaperDetailActivity.this).inflate(R.layout.pop_receive_gold, null);
                        Dialog bgSetDialog = DialogUtils.showCenterDialog(PaperDetailActivity.this, receiveGoldView);
                        bgSetDialog.setCancelable(false);
                        TextView tvSet = receiveGoldView.findViewById(R.id.tv_agree);
                        ImageView ivClose = receiveGoldView.findViewById(R.id.iv_close);
                        TextView num = receiveGoldView.findViewById(R.id.tv_num);
                        // The gold amount shown is getSpecies; the same number is sent to
                        // getReward by both buttons.
                        num.setText(adRecieveGoldBean.getSpecies() + "");
                        if (fromFlag == 0) {
                            tvSet.setText("下载壁纸");
                        } else {
                            tvSet.setText("设为壁纸");
                        }
                        tvSet.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bgSetDialog.dismiss();
                                // The reward is claimed before the download or wallpaper step
                                // starts, and both requests run at the same time.
                                getReward(adRecieveGoldBean.getSpecies());
                                if (fromFlag == 0) {
                                    getInstall();
                                } else {
                                    setWall("http://images.example/image/WALLPAPER/" + CommunityListBean.getImgList().get(index).getImageUrl().split("\\.")[0] + "_1.JPG");
                                }

                            }
                        });
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing still claims the reward but skips the download or
                                // wallpaper step.
                                getReward(adRecieveGoldBean.getSpecies());
                                bgSetDialog.dismiss();
                            }
                        });
                    } else {
                        // With bonusFlag other than 1, no gold is given, and the plain dialog
                        // still appears when the ad reported a valid reward.
                        if (show) {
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
     * Offers the download or wallpaper step without gold. It cannot be dismissed by back or
     * outside taps, so only its two buttons close it.
     */
    private void showPop() {
        View receiveGoldSetView = LayoutInflater.from(PaperDetailActivity.this).inflate(R.layout.pop_receive_gold_set, null);
        Dialog bgSetDialog = DialogUtils.showCenterDialog(PaperDetailActivity.this, receiveGoldSetView);
        bgSetDialog.setCancelable(false);
        TextView tvSet = receiveGoldSetView.findViewById(R.id.tv_agree);
        ImageView ivClose = receiveGoldSetView.findViewById(R.id.iv_close);
        if (fromFlag == 0) {
            tvSet.setText("下载壁纸");
        } else {
            tvSet.setText("设为壁纸");
        }
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                if (fromFlag == 0) {
                    getInstall();
                } else {
                    // Uses the same full-size URL as the item's set-wallpaper button, for the
                    // image at index.
                    setWall("http://images.example/image/WALLPAPER/" + CommunityListBean.getImgList().get(index).getImageUrl().split("\\.")[0] + "_1.JPG");
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();

            }
        });
    }


    /**
     * Claims the given gold amount for the ad in adUpId, with the same game id that getAdapk
     * sends. A code-200 reply shows nothing; other codes show the server's message.
     */
    private void getReward(int gold) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject bodyJson = new JSONObject();
            JSONObject nleeBonusJson = new JSONObject();
            nleeBonusJson.put("species", gold);
            JSONObject nleeGameConfigJson = new JSONObject();
            nleeGameConfigJson.put("gameId", 9001);
            nleeGameConfigJson.put("adUpId", adUpId);
            bodyJson.put("nleeBonus", nleeBonusJson);
            bodyJson.put("nleeGameConfig", nleeGameConfigJson);
            jsonObject.put("body", bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = RetrofitManager.addPublicParams(jsonObject);
        String param = RSAUtils.getEntryData(json);
        RetrofitManager.getInstance().createReq(RequestApi.class).getReward(param).enqueue(new Callback<CodeBean>() {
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
     * Loads the full-size image for index at its original size and saves it with ImageSaver, which
     * signals failure by returning null. Glide load failures show no message.
     */
    private void getDownload() {
        Glide.with(this).asBitmap().load("http://images.example/image/WALLPAPER/" + CommunityListBean.getImgList().get(index).getImageUrl().split("\\.")[0] + "_1.JPG").into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ToastUtil.showToast(ImageSaver.saveBitmapToGallery(PaperDetailActivity.this, resource) != null ? "保存成功" : "保存失败");
            }

            /**
             * 加载失败
             */
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }
        });
    }

    /**
     * Builds the report popup from layout_report with focus and outside-touch dismissal enabled.
     * Both entries dismiss the popup before opening their own dialog, so the two never overlap.
     */
    public void initCirclePop() {
        mCirclePop = new EasyPopup(this)
                .setContentView(R.layout.layout_report)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        final LinearLayout mCopyRightLayout = mCirclePop.getView(R.id.ll_copyright);
        final LinearLayout mReportLayout = mCirclePop.getView(R.id.ll_report);
        mCopyRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCirclePop.dismiss();
                showCopy();
            }
        });
        mReportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCirclePop.dismiss();
                showReport();
            }
        });
    }

    private void showCopy() {
        View notifyCopyView = LayoutInflater.from(PaperDetailActivity.this).inflate(R.layout.pop_copy, null);
        Dialog dialog = DialogUtils.showCenterDialog(PaperDetailActivity.this, notifyCopyView);
        TextView tvTxt = notifyCopyView.findViewById(R.id.tv_text);
        String tvTxtStr = "本图片来自" + CommunityListBean.getAuthorName() + "用户投稿，如侵犯了您的权益，您可以联系用户协商或点击举报进行举报至平台，您也可以根据《版权问题投诉指引》给我们发邮件进行举报。";
        SpannableString spannableString = new SpannableString(tvTxtStr);
        // The bracketed title is part of the literal above, so indexOf always finds it; it is ten
        // characters long, counting both brackets, which gives end.
        int start = tvTxtStr.indexOf("《版权问题投诉指引》");
        int end = start + 10;
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3ADAFB"));
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "版权问题举报指引");
                bundle.putString("web_view_url", "https://site.example/complain.html");
                IntentUtil.overlay(PaperDetailActivity.this, WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };
        // Both spans cover the same ten characters; the start is inclusive and the end exclusive,
        // so text typed after the title would not take the link.
        spannableString.setSpan(clickSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the TextView pass taps to the ClickableSpan; without it the
        // link would not respond.
        tvTxt.setMovementMethod(LinkMovementMethod.getInstance());
        tvTxt.setText(spannableString);
        TextView tvConFirm = notifyCopyView.findViewById(R.id.tv_confirm);
        tvTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvConFirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Offers four report choices. The first opens ComReportActivity with the post id as a string;
     * the other three send an immediate complaint with types 1, 2 and 3.
     */
    private void showReport() {
        View reportSetView = LayoutInflater.from(this).inflate(R.layout.pop_set_report, null);
        Dialog bgSetDialog = DialogUtils.showBottomDialog(this, reportSetView);
        TextView tvReport1 = reportSetView.findViewById(R.id.tv_report1);
        TextView tvReport2 = reportSetView.findViewById(R.id.tv_report2);
        TextView tvReport3 = reportSetView.findViewById(R.id.tv_report3);
        TextView tvReport4 = reportSetView.findViewById(R.id.tv_report4);
        TextView tvCancel = reportSetView.findViewById(R.id.tv_cancel);

        tvReport1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("communityId", CommunityListBean.getId() + "");
                IntentUtil.overlay(PaperDetailActivity.this, ComReportActivity.class, bundle);

            }
        });
        tvReport2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                getReport(1);
            }
        });
        tvReport3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                getReport(2);
            }
        });
        tvReport4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                getReport(3);

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
    }


    /**
     * Sends a complaint with the post id and the given reportFlag as communityType, while the
     * loading dialog is shown.
     */
    private void getReport(int reportFlag) {
        mMiniLoadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject bodyJson = new JSONObject();
            JSONObject communityComplaintJson = new JSONObject();
            communityComplaintJson.put("communityId", CommunityListBean.getId());
            communityComplaintJson.put("communityType", reportFlag);
            bodyJson.put("communityComplaint", communityComplaintJson);
            jsonObject.put("body", bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the request JSON before the public parameters are added and it is encrypted.
        Log.e("Bizhi", jsonObject.toString());
        String json = RetrofitManager.addPublicParams(jsonObject);
        String param = RSAUtils.getEntryData(json);
        RetrofitManager.getInstance().createReq(RequestApi.class).getReport(param).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                // The loading dialog is dismissed before the null check, so an empty response
                // still hides it; onFailure hides it too.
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
