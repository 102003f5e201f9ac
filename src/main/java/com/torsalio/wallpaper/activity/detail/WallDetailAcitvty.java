/*
 * Shows one wallpaper from values passed in the launching Intent and lets the user like it, share
 * it or copy its address, save it to the gallery, or set it as wallpaper. initView reads the
 * extras once into fields, and every click path in onViewClick then reads those fields, above all
 * Url, id, userLike and likeType. Like and download requests are JSON bodies that RSAUtils
 * encrypts and RetrofitManager sends, handled in Retrofit callbacks that update the views. Saving
 * copies what the root ImageView currently draws rather than fetching the image again, while
 * setting a wallpaper loads Url afresh with Glide.
 */
package com.torsalio.wallpaper.activity.detail;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.LikeBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.CopyUtil;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.PermissionUtils;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WallDetailAcitvty extends BaseActivity {
    @BindView(R.id.root)
    ImageView root;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    /**
     * Obtained in initView and used only by the wallpaper callbacks inside setWall.
     */
    private WallpaperManager wallpaperManager;
    /**
     * Full-size image address built in initView; the detail view, the share targets, the copy
     * action and all three wallpaper targets read it.
     */
    private String Url;
    /**
     * Like count as passed at entry; it is never updated, so each like response computes the shown
     * count from it and likeType instead of adding to the last shown value.
     */
    private int userLike;
    /**
     * Content id sent as storeConfig.id in both the like request and the download request.
     */
    private int id;
    /**
     * Direction of the pending like request: 1 adds a like and 0 removes it. The ll_zan click sets
     * it just before getCollect, and only that request's success callback reads it.
     */
    private int zanFlag = 0;
    /**
     * 1 means the wallpaper was already liked on entry, so the icon starts selected. Any other
     * value starts it unselected.
     */
    private int likeType;

    @Override
    protected void initView() {
        wallpaperManager = WallpaperManager.getInstance(this);
        // Keeps the wUrl extra up to its first dot, dropping the extension, and appends _1.JPG to
        // the fixed image path; for example wUrl abc.png yields the file name abc_1.JPG.
        Url = "http://wallpaper.example/image/WALLPAPER/" + getIntent().getExtras().getString("wUrl").split("\\.")[0] + "_1.JPG";

        // Bundle.getInt yields 0 for a missing key, so absent extras mean a count of zero, not
        // liked, and id 0.
        userLike = getIntent().getExtras().getInt("userLike");
        likeType = getIntent().getExtras().getInt("likeType");
        id = getIntent().getExtras().getInt("id");
        // Appending "" turns the count into text; passing the bare int to setText would be read as
        // a string resource id.
        tvNum.setText(userLike + "");
        String headImg = getIntent().getExtras().getString("headImg");
        GlideUtil.GlideUrlChatImg(Url, root);

        GlideUtil.GlideCircularImg(headImg, ivHead);
        tvName.setText(getIntent().getExtras().getString("wName"));
        if (likeType == 1) {
            ivZan.setSelected(true);
        } else {
            ivZan.setSelected(false);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_wall_detail_acitvty;
    }

    @Override
    protected void initData() {

    }

    /**
     * A single handler serves all six clickable views, each click reaching it through the binding
     * class's debouncing listener.
     */
    @OnClick({R.id.iv_back, R.id.ll_zan, R.id.ll_share, R.id.ll_download, R.id.tv_set, R.id.iv_head})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_zan:
                // A selected icon means the user currently likes the wallpaper, so the request
                // removes the like (0); otherwise it adds one (1). The request body does not carry
                // this flag; it only steers how the success callback updates the views.
                zanFlag = ivZan.isSelected() ? 0 : 1;
                getCollect();
                break;
            case R.id.ll_share:
                getShare();
                break;
            case R.id.ll_download:
                getInstall();
                break;
            case R.id.tv_set:
                // Confirmation comes first: only after the confirm button, and only if
                // PermissionUtils.requestPermission returns true, does the target picker from
                // setWall appear. When it returns false nothing more happens here.
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_voice, null);
                final Dialog dialog = DialogUtils.showBottomDialog(this, view);
                TextView tvConfirm = view.findViewById(R.id.tv_confirm);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (PermissionUtils.requestPermission(WallDetailAcitvty.this))
                            setWall();
                    }
                });
                break;
        }


    }


    /**
     * Acts only on request code 7710 with RESULT_OK; any other code or a canceled result does
     * nothing beyond the super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7710 && resultCode == RESULT_OK) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_receive_gold, null);
            final Dialog bgSetDialog = DialogUtils.showCenterDialog(this, contentView);
            // Back and outside touches cannot close this dialog. Agreeing starts a save but leaves
            // the dialog open, so only the close icon dismisses it.
            bgSetDialog.setCancelable(false);
            TextView tv_agree = contentView.findViewById(R.id.tv_agree);
            ImageView iv_close = contentView.findViewById(R.id.iv_close);
            tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDownload();
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bgSetDialog.dismiss();
                }
            });
        }
    }

    //收藏
    private void getCollect() {
        //参数
        JSONObject jsonObject = new JSONObject();
        try {

            JSONObject jsonBody = new JSONObject();
            JSONObject storeConfig = new JSONObject();
            //storeType 内容类型
            storeConfig.put("storeType",0);
            //内容id
            storeConfig.put("id", id);
            jsonBody.put("storeConfig", storeConfig);
            jsonObject.put("body", jsonBody);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The shared parameters are added to the JSON, and the whole object is encrypted by
        // RSAUtils and sent as the single request argument.
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getCollect(data).enqueue(new Callback<LikeBean>() {
            @Override
            public void onResponse(Call<LikeBean> call, Response<LikeBean> response) {
                // A null body, which Retrofit gives for a non-2xx status, and any code other than
                // 200 both leave the icon and the count unchanged with no message.
                LikeBean body = response.body();
                if (body == null) return;
                if (body.getCode() == 200) {
                    // Removing a like deselects the icon and shows the count without this user's like.
                    if (zanFlag == 0) {
                        // With userLike 10: entered liked, this shows 9; entered not liked, it
                        // shows 10.
                        tvNum.setText((likeType == 1 ? userLike - 1 : userLike) + "");
                        ivZan.setSelected(false);
                    } else {
                        // The count is computed from the entry value, which already includes this
                        // user's like when the wallpaper was liked on entry.
                        tvNum.setText((likeType == 1 ? userLike : userLike + 1) + "");
                        // With userLike 10, the count above shows 10 when entered liked and 11
                        // otherwise, so repeated toggling alternates between two fixed values.
                        ivZan.setSelected(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<LikeBean> call, Throwable t) {

                // Network or conversion failures show the throwable's message as a toast and leave
                // the icon as it was.
                ToastUtil.showToast(t.getMessage());
            }
        });
    }
    //安装
    private void getInstall() {
        //参数
        JSONObject jsonObject = new JSONObject();
        try {

            JSONObject jsonBody = new JSONObject();
            JSONObject storeConfig = new JSONObject();
            //storeType 内容类型
            storeConfig.put("storeType",0);
            //内容id
            storeConfig.put("id",id);
            jsonBody.put("storeConfig", storeConfig);
            jsonObject.put("body", jsonBody);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        // Only a body with code 200 goes on to save, and what gets saved is the image already
        // drawn in root, not a new download of Url.
        RetrofitManager.getInstance().createReq(RequestApi.class).getInstall(data).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean body = response.body();
                if (body == null) return;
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
     * Share sheet with five targets. ll_wx and ll_friend close the sheet and load a 300 by 300
     * bitmap of Url, and ll_qq and ll_qq_space only close it. ll_copy puts Url on the clipboard
     * and shows a toast but leaves the sheet open.
     */
    private void getShare() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        LinearLayout ll_wx = contentView.findViewById(R.id.ll_wx);
        LinearLayout ll_friend = contentView.findViewById(R.id.ll_friend);
        LinearLayout ll_qq = contentView.findViewById(R.id.ll_qq);
        LinearLayout ll_qq_space = contentView.findViewById(R.id.ll_qq_space);
        LinearLayout ll_copy = contentView.findViewById(R.id.ll_copy);
        final Dialog dialog = DialogUtils.showBottomDialog(this, contentView);
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Glide.with(WallDetailAcitvty.this).asBitmap()
                        .load(Url)
                        .override(300,300)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            }
                        });
            }
        });
        ll_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Glide.with(WallDetailAcitvty.this).asBitmap()
                        .load(Url)
                        .override(300,300)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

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
            }
        });
        ll_qq_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyUtil.copy(WallDetailAcitvty.this,Url);
                ToastUtil.showToast("已复制到粘贴板");
            }
        });
    }


    /**
     * Offers the lock screen, the home screen or both as targets. Each choice closes the sheet,
     * loads Url at full size with Glide and sets the wallpaper in onResourceReady on the main
     * thread. On API 26 and above the flag picks the screen; below that every choice calls the
     * one-argument setBitmap, so the three options act alike. An IOException from WallpaperManager
     * becomes a failure toast.
     */
    private void setWall() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_set_paper, null);
        final Dialog dialog = DialogUtils.showBottomDialog(this, view);
        TextView tvLock = view.findViewById(R.id.tv_lock);
        TextView tvDesk = view.findViewById(R.id.tv_desk);
        TextView tvAll = view.findViewById(R.id.tv_all);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Glide.with(WallDetailAcitvty.this).asBitmap()
                        .load(Url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                try {
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        // A null crop hint uses the whole bitmap, and true allows
                                        // the system to back the wallpaper up.
                                        wallpaperManager.setBitmap(resource, null, true,
                                                WallpaperManager.FLAG_LOCK);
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
        tvDesk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Glide.with(WallDetailAcitvty.this).asBitmap()
                        .load(Url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                try {
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        wallpaperManager.setBitmap(resource, null, true,
                                                WallpaperManager.FLAG_SYSTEM);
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
                dialog.dismiss();
                Glide.with(WallDetailAcitvty.this).asBitmap()
                        .load(Url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                try {
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        // Lock and home are set by two separate calls, and either
                                        // one throwing leads to the failure toast. If the second
                                        // call throws, the lock screen has already changed.
                                        wallpaperManager.setBitmap(resource, null, true,
                                                WallpaperManager.FLAG_LOCK);
                                        wallpaperManager.setBitmap(resource, null, true,
                                                WallpaperManager.FLAG_SYSTEM);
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
                dialog.dismiss();
            }
        });
    }

    /**
     * Saves the image as root currently renders it into the device gallery via
     * MediaStore.insertImage, under a fixed title and description. Both a successful download
     * request and the agree button of the 7710 result dialog call it.
     */
    private void getDownload() {
        mMiniLoadingDialog.show();
        // With the cache enabled, getDrawingCache returns a bitmap of root's current pixels. It
        // can be null, for instance when root has zero size, and then no insert is attempted.
        root.setDrawingCacheEnabled(true);
        Bitmap bitmap = root.getDrawingCache();
        String saved = bitmap == null ? null
                : MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", "description");
        // insertImage returns the new entry's content URI as a string, or null on failure, and
        // that choice picks the message.
        Toast.makeText(WallDetailAcitvty.this, saved != null ? "下载成功" : "下载失败", Toast.LENGTH_SHORT).show();
        // Disabling the cache destroys it, so the next save captures a fresh rendering.
        root.setDrawingCacheEnabled(false);
        mMiniLoadingDialog.dismiss();
    }
}
