/*
 * Lets the user compose and publish a post with text, pictures or videos, up to three tags, a
 * place name and a hide setting. On start it sends three requests at once: video limits, the tag
 * list and temporary OSS credentials. It also starts a single AMap location fix. imagePaths backs
 * the picture grid and normally ends with a placeholder entry whose URL is "假数据", which acts as
 * the add tile. Methods strip that placeholder before testing or uploading, and put it back while
 * fewer than nine entries remain. Publishing uploads each local file to OSS under a timestamp key
 * and collects the URLs in ossResultUrl. The post is submitted through getUploadImage only after
 * every file reports success; a post with no media is submitted at once.
 */
package com.torsalio.wallpaper.activity.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.me.MeMapActivity;
import com.torsalio.wallpaper.adapter.DyImageListAdapter;
import com.torsalio.wallpaper.adapter.DyTagListAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.ContentHideBean;
import com.torsalio.wallpaper.bean.HomeTypeBean;
import com.torsalio.wallpaper.bean.ImageInfoBean;
import com.torsalio.wallpaper.bean.OssBean;
import com.torsalio.wallpaper.bean.VideoSecondBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.DateUtil;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.MediaTypeDetector;
import com.torsalio.wallpaper.utils.PreferencesUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.torsalio.wallpaper.weight.GlideEngine;
import com.torsalio.wallpaper.weight.OssManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadPhotoActivity extends BaseActivity {


    @BindView(R.id.tag_recyclerview)
    RecyclerView tagRecyclerview;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.image_recyclerview)
    RecyclerView imageRecyclerview;
    @BindView(R.id.iv_text_check)
    ImageView ivTextCheck;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
    @BindView(R.id.ll_type3)
    LinearLayout llType3;
    @BindView(R.id.ll_type4)
    LinearLayout llType4;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_push_lock)
    LinearLayout llPushLock;
    @BindView(R.id.ll_tagno)
    LinearLayout ll_tagno;
    @BindView(R.id.ll_tag)
    LinearLayout ll_tag;

    /**
     * Tag choices shown in the tag dialog, each carrying its own selector flag. getData replaces
     * the contents in place, so the dialog adapter built over this same list sees new data.
     */
    private List<HomeTypeBean.ImageStoreConfigListBean> dataDTOList = new ArrayList<>();
    CommonAdapter commonAdapter;
    /**
     * Sent with every post as the open type. No code in this class assigns it after
     * initialisation, so it stays 0.
     */
    private int openType = 0;
    /**
     * Picker limit, recomputed as 10 minus imagePaths.size() before each gallery open. For
     * example, three media items plus the placeholder give size 4, so 6 more may be picked.
     */
    private int maxNum = 1;
    /**
     * Place name sent with the post. It stays empty until the map screen returns a result under
     * request code 7710.
     */
    private String address = "";
    /**
     * Names of the chosen tags, at most three. They are shared with tagListAdapter, so notifying
     * that adapter redraws the tag row, and they are joined with commas when the post is
     * submitted.
     */
    private List<String> wPlates = new ArrayList<>();
    /**
     * Filled by getDoSts only on code 200. Until then they stay null, and upload refuses media
     * and requests them again.
     */
    private String baseUrl, endpoint, bucketName, accessKeyId, accessKeySecret, securityToken;
    /**
     * Set only by a successful location fix and passed to MeMapActivity as a search hint. It is
     * null until then.
     */
    private String city;
    private String keyWord;
    DyTagListAdapter tagListAdapter;
    /**
     * Grid data: local file paths, each with an inde flag of 0 or 1 for hidden, and usually ending
     * with the placeholder entry.
     */
    private ArrayList<ImageInfoBean> imagePaths = new ArrayList<>();
    DyImageListAdapter dyImageListAdapter;
    /**
     * Holds "false" until storage permission has been granted once through request code 2. While
     * it is "false", tapping the add tile shows an explanatory dialog before the picker opens.
     */
    String isFirstPhoto;
    /**
     * Maximum video length for the picker, used both for selecting and for recording. It stays 30
     * until getShowVideoUpdate returns code 200.
     */
    private int videoSecond = 30;
    /**
     * Count shown in tvNum; it changes only when getShowVideoUpdate succeeds.
     */
    private int coverTimes = 1;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Receives AMap fixes. Error code 0 stores the city, the AOI name and the coordinates. Any
     * other code only logs, and a null result is ignored, so the earlier values remain.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                //解析定位结果
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    city = aMapLocation.getCity();
                    keyWord = aMapLocation.getAoiName();
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Sent with the post as they are. They stay 0.0 when no fix succeeded before submitting.
     */
    private double latitude, longitude;
    /**
     * Serialized contentHideBean (content text plus hide flag), rebuilt at the start of each
     * upload.
     */
    private String contentJson;
    /**
     * JSON array of the uploaded URL entries. Used only on the media path and rebuilt from
     * ossResultUrl as each key is made.
     */
    private String ossJson;

    /**
     * Accumulates one URL entry per file in upload. Every response or failure path clears it, so
     * the next attempt does not repeat entries.
     */
    private List<ImageInfoBean> ossResultUrl = new ArrayList<>();
    /**
     * Counts OSS upload successes for the current attempt; upload resets it to 0.
     */
    private int countNum = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_upload_photo;
    }

    @Override
    protected void initView() {
        tvTitle.setText("发表动态");
        // Type 1 starts selected, matching the tag row being visible by default.
        llType1.setSelected(true);
        // Puts the placeholder in the grid so the add tile is there before anything is picked.
        initImage();
        tvOpen.setText("对所有人公开");
        // Horizontal row of chosen tags, drawn from wPlates.
        tagRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tagRecyclerview.setItemAnimator(new DefaultItemAnimator());
        tagListAdapter = new DyTagListAdapter(wPlates, R.layout.item_tag_type);
        tagRecyclerview.setAdapter(tagListAdapter);
    }

    @Override
    protected void initData() {
        // Read here so the first tap on the add tile knows whether to show the explanatory dialog.
        // It is read again on each tap because a grant can change it later.
        isFirstPhoto = PreferencesUtil.getString(getApplicationContext(), "isFirstPhoto", "false");
        // These requests run concurrently and may finish in any order. Upload with media is refused
        // until getDoSts has set the OSS fields.
        getShowVideoUpdate();
        getData();
        getDoSts();
        initLoc();
        getLoc();

    }

    /**
     * Shows the location explanation dialog only when fine location permission is missing. A grant
     * comes back through onRequestPermissionsResult with code 1, which rebuilds the location
     * client and starts a new fix.
     */
    private void getLoc() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_location, null);
            Dialog dialog = DialogUtils.showBottomDialog(this, inflate);
            TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Checked again on confirm because permission may have been granted while the
                    // dialog was open.
                    if (ContextCompat.checkSelfPermission(UploadPhotoActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(UploadPhotoActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    }
                }
            });
        }


    }

    /**
     * Builds the AMap client in high accuracy, single fix mode, so the listener receives one
     * result for each startLocation call.
     */
    private void initLoc() {
        //初始化定位
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // High accuracy mode uses every available source for the fix.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(mLocationListener);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Seeds imagePaths with one placeholder (inde 0) and shows the grid in three columns. The
     * child click handler covers deleting an item, opening the picker from the placeholder, and
     * toggling the hide flag on a real item.
     */
    private void initImage() {
        ImageInfoBean imageInfoBean = new ImageInfoBean();
        imageInfoBean.setImageUrl("假数据");
        imageInfoBean.setInde(0);
        imagePaths.add(imageInfoBean);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        imageRecyclerview.setLayoutManager(layoutManager);
        imageRecyclerview.setItemAnimator(new DefaultItemAnimator());
        dyImageListAdapter = new DyImageListAdapter(imagePaths, R.layout.item_dyimage_list);
        imageRecyclerview.setAdapter(dyImageListAdapter);
        dyImageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.reduce_img:
                        // Removes the tapped entry, whether it is a picture or a video.
                        imagePaths.remove(i);
                        // Restores the add tile if removing the item left a real item last. For
                        // example, nine real items have no placeholder; removing one leaves eight,
                        // and the tile comes back.
                        if (!"假数据".equals(imagePaths.get(imagePaths.size() - 1).getImageUrl())) {
                            ImageInfoBean imageInfoBean = new ImageInfoBean();
                            imageInfoBean.setImageUrl("假数据");
                            imageInfoBean.setInde(0);
                            imagePaths.add(imageInfoBean);
                        }
                        dyImageListAdapter.notifyDataSetChanged();

                        break;
                    case R.id.head_image:
                        // Read again because the permission callback for code 2 may have changed
                        // it since initData.
                        isFirstPhoto = PreferencesUtil.getString(getApplicationContext(), "isFirstPhoto", "false");
                        // The placeholder opens the picker. Any other entry toggles its hide flag
                        // instead.
                        if ("假数据".equals(dyImageListAdapter.getData().get(i).getImageUrl())) {
                            if ("false".equals(isFirstPhoto)) {
                                View inflate = LayoutInflater.from(UploadPhotoActivity.this).inflate(R.layout.dialog_desc, null);
                                Dialog dialog = DialogUtils.showBottomDialog(UploadPhotoActivity.this, inflate);
                                TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
                                tv_confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        if (ContextCompat.checkSelfPermission(UploadPhotoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(UploadPhotoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                                        } else {
                                            // Counts the placeholder in the size, so with only the
                                            // tile present maxNum is 9.
                                            maxNum = 10 - imagePaths.size();
                                            checkImage();
                                        }
                                    }
                                });
                            } else {
                                maxNum = 10 - imagePaths.size();
                                checkImage();
                            }
                        } else {//切换图片是否隐藏
                            // Media type 2 is refused with a toast, so videos keep inde 0. Other
                            // media switch inde between 0 and 1.
                            if (MediaTypeDetector.getMediaType(dyImageListAdapter.getData().get(i).getImageUrl()) == 2) {
                                ToastUtil.showToast("视频无法隐藏噢");
                                return;
                            }
                            if (imagePaths.get(i).getInde() == 0) {
                                imagePaths.get(i).setInde(1);
                            } else {
                                imagePaths.get(i).setInde(0);
                            }
                            dyImageListAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });

    }

    /**
     * Code 1 comes from the location dialogs and code 2 from the photo explanation dialog. Any
     * result not granted at index 0 leaves state unchanged, apart from a toast for code 2.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The old client is destroyed before a new one replaces it, so only one client
                // keeps running.
                if (mLocationClient != null) {
                    mLocationClient.onDestroy();
                }
                //初始化定位
                try {
                    mLocationClient = new AMapLocationClient(getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //初始化AMapLocationClientOption对象
                mLocationOption = new AMapLocationClientOption();
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //获取一次定位结果：
                mLocationOption.setOnceLocation(true);
                //给定位客户端对象设置定位参数
                mLocationClient.setLocationOption(mLocationOption);
                mLocationClient.setLocationListener(mLocationListener);
                //启动定位
                mLocationClient.startLocation();
            }
        } else if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Same limit rule as in the grid tap, applied once storage access is granted.
                maxNum = 10 - imagePaths.size();
                checkImage();
                // Written only on a grant, so after a denial the explanatory dialog shows again on
                // the next tap.
                PreferencesUtil.putString(this, "isFirstPhoto", "true");
            } else {
                ToastUtil.showToast("发布动态需要开启您的相册权限");
            }
        }
    }

    /**
     * A single handler covers back, location, the four type rows, confirm, hide and tags, chosen
     * by view id.
     */
    @OnClick({R.id.iv_back, R.id.ll_location, R.id.ll_type1, R.id.ll_type2, R.id.ll_type3, R.id.ll_type4, R.id.tv_confirm, R.id.ll_push_lock, R.id.ll_tag})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_location:
                // Without permission, confirming in the dialog either requests it with code 1 or,
                // if it was granted meanwhile, opens the map. With permission the map opens at
                // once. Either way the result comes back as 7710 in onActivityResult.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_location, null);
                    Dialog dialog = DialogUtils.showBottomDialog(this, inflate);
                    TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            if (ContextCompat.checkSelfPermission(UploadPhotoActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(UploadPhotoActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                            } else {
                                Bundle bundle = new Bundle();
                                // city and keyWord may still be null if no fix has succeeded yet.
                                bundle.putString("city", city);
                                bundle.putString("keyWord", keyWord);
                                IntentUtil.startForResult(UploadPhotoActivity.this, MeMapActivity.class, 7710, bundle);
                            }
                        }
                    });
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("city", city);
                    bundle.putString("keyWord", keyWord);
                    IntentUtil.startForResult(UploadPhotoActivity.this, MeMapActivity.class, 7710, bundle);
                }

                break;
            // Types 1 to 3 drop the chosen tags, fetch the tag list again, select only their own
            // row and show the tag row.
            case R.id.ll_type1:
                wPlates.clear();
                tagListAdapter.notifyDataSetChanged();
                // getData sends only the public parameters, so each of these type rows requests
                // the same list.
                getData();
                llType1.setSelected(true);
                llType2.setSelected(false);
                llType3.setSelected(false);
                llType4.setSelected(false);
                ll_tagno.setVisibility(View.VISIBLE);
                ll_tag.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_type2:
                wPlates.clear();
                tagListAdapter.notifyDataSetChanged();
                getData();
                llType1.setSelected(false);
                llType2.setSelected(true);
                llType3.setSelected(false);
                llType4.setSelected(false);
                ll_tagno.setVisibility(View.VISIBLE);
                ll_tag.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_type3:
                wPlates.clear();
                tagListAdapter.notifyDataSetChanged();
                getData();
                llType1.setSelected(false);
                llType2.setSelected(false);
                llType3.setSelected(true);
                llType4.setSelected(false);
                ll_tagno.setVisibility(View.VISIBLE);
                ll_tag.setVisibility(View.VISIBLE);

                break;
            // Type 4 also clears the chosen tags but does not fetch the list again. It hides the
            // tag row.
            case R.id.ll_type4:
                wPlates.clear();
                tagListAdapter.notifyDataSetChanged();
                llType1.setSelected(false);
                llType2.setSelected(false);
                llType3.setSelected(false);
                llType4.setSelected(true);
                ll_tag.setVisibility(View.GONE);

                break;
            case R.id.tv_confirm:
                upload();
                break;
            case R.id.ll_tag:
                showMeau();
                break;
            case R.id.ll_push_lock:
                showLock();
                break;
        }
    }

    /**
     * Toggles textHide and the check icon. Like upload, it strips placeholders to test for an
     * empty post, then appends one placeholder when fewer than nine items remain. Only media
     * type 1 at even indices is changed. With three type-1 items, indices 0 and 2 flip and index 1
     * does not.
     */
    private void showLock() {
        // Trimmed, so text made only of spaces counts as empty.
        String content = edtContent.getText().toString().trim();
        Iterator<ImageInfoBean> iterator = imagePaths.iterator();
        while (iterator.hasNext()) {
            if ("假数据".equals(iterator.next().getImageUrl())) {
                iterator.remove();
            }
        }
        if (TextUtils.isEmpty(content) && imagePaths.size() == 0) {
            ToastUtil.showToast("请先输入内容或上传图片");
            return;
        }
        if (imagePaths.size() < 9) {
            ImageInfoBean bean = new ImageInfoBean();
            bean.setImageUrl("假数据");
            bean.setInde(0);
            imagePaths.add(bean);
        }
        if (ivTextCheck.isSelected()) {
            textHide = 0;
            ivTextCheck.setSelected(false);
            for (int i = 0; i < imagePaths.size(); i++) {
                if (MediaTypeDetector.getMediaType(dyImageListAdapter.getData().get(i).getImageUrl()) == 1) {
                    if (i % 2 == 0) {
                        imagePaths.get(i).setInde(0);
                    }
                }
            }
        } else {
            ivTextCheck.setSelected(true);
            textHide = 1;
            for (int i = 0; i < imagePaths.size(); i++) {
                if (MediaTypeDetector.getMediaType(dyImageListAdapter.getData().get(i).getImageUrl()) == 1) {
                    if (i % 2 == 0) {
                        imagePaths.get(i).setInde(1);
                    }
                }
            }

        }
        contentHideBean.setHide(textHide);
        dyImageListAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the tag picker as a bottom dialog in a five-column grid over dataDTOList. The dialog
     * cannot be cancelled, so only the confirm button closes it. Confirm then shows the tag row
     * when wPlates is not empty and the no-tag hint otherwise.
     */
    private void showMeau() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_home, null);
        Dialog bgSetDialog = DialogUtils.showBottomDialog(this, inflate);
        bgSetDialog.setCancelable(false);
        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerview);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
                if (wPlates.size() > 0) {
                    ll_tagno.setVisibility(View.GONE);
                    tagRecyclerview.setVisibility(View.VISIBLE);
                    tagListAdapter.notifyDataSetChanged();
                } else {
                    ll_tagno.setVisibility(View.VISIBLE);
                    tagRecyclerview.setVisibility(View.GONE);
                }
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Each cell reflects getSelector(). A tap on a selected cell deselects it and removes its
        // name from wPlates. A tap on an unselected cell adds it only while fewer than three names
        // are chosen. For example, with three chosen, a fourth tap shows a toast and changes
        // nothing.
        commonAdapter = new CommonAdapter<HomeTypeBean.ImageStoreConfigListBean>(this, R.layout.item_home_type, dataDTOList) {
            @Override
            protected void convert(ViewHolder holder, HomeTypeBean.ImageStoreConfigListBean homeType, int position) {
                holder.setText(R.id.tv_name, homeType.getImagePlate());
                View viewById = holder.getView(R.id.root);
                viewById.setSelected(homeType.getSelector());
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.isSelected()) {
                            dataDTOList.get(position).setSelector(false);
                            view.setSelected(false);
                            wPlates.remove(dataDTOList.get(position).getImagePlate());
                        } else {
                            if (wPlates.size() >= 3) {
                                ToastUtil.showToast("最多只可以选择三个标签");
                                return;
                            }
                            dataDTOList.get(position).setSelector(true);
                            view.setSelected(true);
                            wPlates.add(dataDTOList.get(position).getImagePlate());
                        }
                        commonAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setAdapter(commonAdapter);
    }

    private void getShowVideoUpdate() {
        // The public parameters are encrypted through RSAUtils before they are sent.
        String json = RSAUtils.getEntryData(RetrofitManager.addPublicParams(new JSONObject()));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getShowVideoUpdate(json)
                .enqueue(new Callback<VideoSecondBean>() {
                    @Override
                    public void onResponse(Call<VideoSecondBean> call, Response<VideoSecondBean> response) {
                        // A null body, a code other than 200 or a failure leaves the default limit
                        // of 30 seconds and the default label.
                        VideoSecondBean body = response.body();
                        if (body == null) {
                            return;
                        }
                        if (body.getCode() == 200) {
                            videoSecond = body.getTime();
                            coverTimes = body.getCoverTimes();
                            tvNum.setText("模糊发表(剩余" + coverTimes + "条)");
                        }
                    }

                    @Override
                    public void onFailure(Call<VideoSecondBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Requests temporary OSS credentials and stores them on code 200. A null body or a failure
     * leaves them null, and upload then calls this method again.
     */
    private void getDoSts() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getDoSts()
                .enqueue(new Callback<OssBean>() {
                    @Override
                    public void onResponse(Call<OssBean> call, Response<OssBean> response) {
                        OssBean body = response.body();
                        if (body == null) {
                            return;
                        }
                        if (body.getCode() == 200) {
                            baseUrl = body.getBaseUrl();
                            endpoint = body.getEndpoint();
                            bucketName = body.getBucketName();
                            accessKeyId = body.getAccessKeyId();
                            accessKeySecret = body.getAccessKeySecret();
                            securityToken = body.getSecurityToken();
                        }
                    }

                    @Override
                    public void onFailure(Call<OssBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Loads the tag list. On code 200 it replaces dataDTOList with the server list minus its first
     * five entries. For example, eight entries keep indices 5, 6 and 7, and five or fewer leave
     * the list empty. A null body or a failure keeps the old list.
     */
    private void getData() {
        String json = RSAUtils.getEntryData(RetrofitManager.addPublicParams(new JSONObject()));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getShowLateList(json)
                .enqueue(new Callback<HomeTypeBean>() {
                    @Override
                    public void onResponse(Call<HomeTypeBean> call, Response<HomeTypeBean> response) {
                        HomeTypeBean body = response.body();
                        if (body == null) {
                            return;
                        }
                        if (body.getCode() == 200) {
                            dataDTOList.clear();
                            for (int i = 5; i < body.getImageStoreConfigList().size(); i++) {
                                dataDTOList.add(body.getImageStoreConfigList().get(i));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeTypeBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Opens the gallery for pictures and videos, with camera, GIF and compression on and cropping
     * off. It picks at most maxNum items, and video length is limited by videoSecond. Picks come
     * back as PictureConfig.CHOOSE_REQUEST in onActivityResult.
     */
    private void checkImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .setPictureStyle(PictureParameterStyle.ofNewStyle())
                .maxSelectNum(maxNum)
                .minSelectNum(0)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)
                .isCamera(true)
                .isZoomAnim(true)//图片列表点击 缩放效果
                .isEnableCrop(false)
                .isCompress(true)
                .isGif(true)
                .videoMaxSecond(videoSecond)
                .recordVideoSecond(videoSecond)
                .isWithVideoImage(true)
                .minimumCompressSize(10240)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Publishes the post. Order: serialize the text, strip the placeholder, reject an empty post,
     * require OSS credentials when media is present, then upload each file and submit after the
     * last success, or submit straight away when there is no media. Every failure path dismisses
     * the loading dialog and restores the placeholder so the grid can be edited again.
     */
    private void upload() {
        // Reset so the success count for this attempt starts from zero.
        countNum = 0;
        mMiniLoadingDialog.show();
        UserManager.getUser(this).getPhone();
        String onlyId = UserManager.getUser(this).getOnlyId();
        String title = edtTitle.getText().toString().trim();
        String content = edtContent.getText().toString().trim();
        // The content goes into contentHideBean next to the hide flag set by showLock or by the
        // 7001 result, and both are serialized here.
        contentHideBean.setContent(content);
        gson = new Gson();
        contentJson = gson.toJson(contentHideBean);
        // Strips every placeholder, so imagePaths.size() below counts only real media.
        Iterator<ImageInfoBean> iterator = imagePaths.iterator();
        while (iterator.hasNext()) {
            if ("假数据".equals(iterator.next().getImageUrl())) {
                iterator.remove();
            }
        }
        // Text and media both empty: the tile is put back and the upload stops.
        if (TextUtils.isEmpty(content) && imagePaths.size() == 0) {
            ImageInfoBean bean = new ImageInfoBean();
            bean.setImageUrl("假数据");
            bean.setInde(0);
            imagePaths.add(bean);
            ToastUtil.showToast("请输入内容或上传图片");
            mMiniLoadingDialog.dismiss();
            return;
        }
        // Media needs the credentials from getDoSts. When they are missing the attempt stops and
        // they are requested again, so a later tap can go through.
        if (imagePaths.size() > 0 && baseUrl == null) {
            restorePlaceholder();
            ToastUtil.showToast("上传配置获取中，请稍后再试");
            mMiniLoadingDialog.dismiss();
            getDoSts();
            return;
        }
        if (imagePaths.size() > 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                String imageUrl = imagePaths.get(i).getImageUrl();
                // The object key is the current time in milliseconds, then the index, then the
                // file extension. For example, time 123456, index 2 and ".jpg" give "1234562.jpg";
                // the index keeps keys apart when several are made in the same millisecond.
                String substring = imageUrl.substring(imageUrl.lastIndexOf("."));
                String replace = i + "";
                String s = System.currentTimeMillis() + replace + substring;
                OssManager.getOssManager().constructionRequest(this, imagePaths.get(i).getImageUrl(), endpoint, bucketName, accessKeyId, accessKeySecret, securityToken, s);
                // The public URL is baseUrl plus the key. It is recorded before the upload
                // finishes.
                String imgSrc = baseUrl + s;
                ImageInfoBean imageInfoBean1 = new ImageInfoBean();
                imageInfoBean1.setImageUrl(imgSrc);
                // Copies the hide flag so each URL keeps the setting chosen in the grid.
                imageInfoBean1.setInde(imagePaths.get(i).getInde());
                ossResultUrl.add(imageInfoBean1);

                gson = new Gson();
                // Serialized again after every item, so once the loop ends it holds all the
                // entries.
                ossJson = gson.toJson(ossResultUrl);

            }
            Log.e("wnnanan", ossJson.toString());
            // One listener receives the outcome of every file started in the loop above.
            OssManager.getOssManager().setOnUpLoadResult(new OssManager.isUploadResult() {
                @Override
                public void onSuccess(PutObjectResult result) {
                    // Submission fires only on the success whose count equals the number of media
                    // items. With three files, the third success submits and the first two only
                    // count.
                    countNum++;
                    // 全部文件上传完成后再提交动态
                    if (countNum == imagePaths.size()) {
                        // Joins the tags with commas, for example "a,b,c". No tags gives an empty
                        // string.
                        StringBuilder wPlate = new StringBuilder();
                        for (int i = 0; i < wPlates.size(); i++) {
                            wPlate.append(wPlates.get(i));
                            if (i < wPlates.size() - 1) {
                                wPlate.append(",");
                            }
                        }
                        String srt = wPlate.toString();
                        // The user name is passed twice, along with the head image and the
                        // coordinates; address and title may be empty.
                        RetrofitManager.getInstance().createReq(RequestApi.class)
                                .getUploadImage(ossJson, UserManager.getUser(UploadPhotoActivity.this).getUserName(), onlyId, srt, contentJson, address, openType, title,
                                        UserManager.getUser(UploadPhotoActivity.this).getHeadImg(), UserManager.getUser(UploadPhotoActivity.this).getUserName(),
                                        latitude, longitude, 9001)
                                .enqueue(new Callback<CodeBean>() {
                                    @Override
                                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                                        CodeBean body = response.body();
                                        // Cleared for every response, so the next attempt
                                        // starts from an empty list.
                                        ossResultUrl.clear();
                                        if (body == null) {
                                            mMiniLoadingDialog.dismiss();
                                            restorePlaceholder();
                                            ToastUtil.showToast("上传失败");
                                            return;
                                        }
                                        // On code 200 the screen closes, and the loading dialog is
                                        // dismissed after finish() is called.
                                        if (body.getCode() == 200) {
                                            ToastUtil.showToast("上传成功");
                                            finish();
                                            mMiniLoadingDialog.dismiss();
                                        } else if (body.getCode() == 2007) {
                                            mMiniLoadingDialog.dismiss();
                                            restorePlaceholder();
                                            View inflate = LayoutInflater.from(UploadPhotoActivity.this).inflate(R.layout.pop_rest, null);
                                            Dialog dialog = DialogUtils.showCenterDialog(UploadPhotoActivity.this, inflate);
                                            ImageView tv_confirm = inflate.findViewById(R.id.tv_confirm);
                                            TextView tv_time = inflate.findViewById(R.id.tv_time);
                                            tv_time.setText(DateUtil.EtoTimeDy(Integer.parseInt(body.getMsg())));
                                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                }
                                            });
                                        } else {
                                            mMiniLoadingDialog.dismiss();
                                            restorePlaceholder();
                                            // Shows the server's resMsg, or a generic failure text
                                            // when resMsg is empty.
                                            ToastUtil.showToast(TextUtils.isEmpty(body.getResMsg()) ? "上传失败" : body.getResMsg());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<CodeBean> call, Throwable t) {
                                        ossResultUrl.clear();
                                        mMiniLoadingDialog.dismiss();
                                        restorePlaceholder();
                                        ToastUtil.showToast(t.getMessage());
                                    }
                                });
                    }
                }

                @Override
                public void onProgress(long currentSize, long totalSize) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }

                @Override
                public void onFailure(ClientException clientException, ServiceException serviceException) {
                    // The dialog and grid changes are posted to the main looper so they run on the
                    // UI thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mMiniLoadingDialog.dismiss();
                            restorePlaceholder();
                        }
                    });
                    // Cleared so a retry does not repeat URLs from this attempt.
                    ossResultUrl.clear();
                    if (clientException != null) {
                        clientException.printStackTrace();
                        ToastUtil.showToast("RawMessage0" + clientException.getMessage());
                        ToastUtil.showToast("RawMessage1" + clientException.getLocalizedMessage());
                    }
                    if (serviceException != null)
                        ToastUtil.showToast("RawMessage2" + serviceException.getMessage());
                }
            });
        } else {
            // Text-only post: the URL JSON is null and the tags are sent as an empty string. The
            // response is handled the same way as on the media path.
            RetrofitManager.getInstance().createReq(RequestApi.class)
                    .getUploadImage(null, UserManager.getUser(this).getUserName(), onlyId, "", contentJson, address, openType, title,
                            UserManager.getUser(this).getHeadImg(), UserManager.getUser(this).getUserName(),
                            latitude, longitude, 9001)
                    .enqueue(new Callback<CodeBean>() {
                        @Override
                        public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                            CodeBean body = response.body();
                            if (body == null) {
                                mMiniLoadingDialog.dismiss();
                                restorePlaceholder();
                                ToastUtil.showToast("上传失败");
                                return;
                            }
                            if (body.getCode() == 200) {
                                ToastUtil.showToast("上传成功");
                                finish();
                                mMiniLoadingDialog.dismiss();
                            } else if (body.getCode() == 2007) {
                                mMiniLoadingDialog.dismiss();
                                restorePlaceholder();
                                View inflate = LayoutInflater.from(UploadPhotoActivity.this).inflate(R.layout.pop_rest, null);
                                Dialog dialog = DialogUtils.showCenterDialog(UploadPhotoActivity.this, inflate);
                                ImageView tv_confirm = inflate.findViewById(R.id.tv_confirm);
                                TextView tv_time = inflate.findViewById(R.id.tv_time);
                                tv_time.setText(DateUtil.EtoTimeDy(Integer.parseInt(body.getMsg())));
                                tv_confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                mMiniLoadingDialog.dismiss();
                                restorePlaceholder();
                                ToastUtil.showToast(TextUtils.isEmpty(body.getResMsg()) ? "上传失败" : body.getResMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<CodeBean> call, Throwable t) {
                            mMiniLoadingDialog.dismiss();
                            restorePlaceholder();
                            ToastUtil.showToast(t.getMessage());
                        }
                    });
        }


    }

    /**
     * Text hide flag, 0 or 1, set by showLock or by the 7001 result and copied into
     * contentHideBean.
     */
    private int textHide;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //图片、视频、音频选择结果回调
                    imagePaths.remove(imagePaths.size() - 1);
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        String versionUrl = selectList.get(i).getRealPath();
                        // Picks whose real path is already in the grid are skipped, so picking the
                        // same file twice adds it once.
                        boolean b = checkHaveSelect(versionUrl);
                        if (!b) {
                            ImageInfoBean imageInfoBean = new ImageInfoBean();
                            imageInfoBean.setImageUrl(versionUrl);
                            imageInfoBean.setInde(0);
                            imagePaths.add(imageInfoBean);
                        }
                    }
                    // Adds the tile back only while fewer than nine entries remain. For example,
                    // eight real items get the tile, and nine do not.
                    if (imagePaths.size() < 9) {
                        ImageInfoBean imageInfoBean = new ImageInfoBean();
                        imageInfoBean.setImageUrl("假数据");
                        imageInfoBean.setInde(0);
                        imagePaths.add(imageInfoBean);
                    }
                    dyImageListAdapter.notifyDataSetChanged();
                    break;
                case 7001:
                    // 7001 replaces the whole grid with the "image" list from the extras and takes
                    // textHide from the same intent, with 0 as the default.
                    imagePaths.clear();
                    Bundle bundle = data.getExtras();
                    ArrayList<ImageInfoBean> image = (ArrayList<ImageInfoBean>) bundle.getSerializable("image");
                    imagePaths.addAll(image);
                    if (imagePaths.size() < 9) {
                        ImageInfoBean imageInfoBean = new ImageInfoBean();
                        imageInfoBean.setImageUrl("假数据");
                        imageInfoBean.setInde(0);
                        imagePaths.add(imageInfoBean);
                    } else {
                        // When the list has nine or more entries, any placeholder it brought with
                        // it is removed.
                        Iterator<ImageInfoBean> iterator = imagePaths.iterator();
                        while (iterator.hasNext()) {
                            if ("假数据".equals(iterator.next().getImageUrl())) {
                                iterator.remove();
                            }
                        }
                    }
                    textHide = data.getIntExtra("textHide", 0);
                    contentHideBean.setHide(textHide);
                    dyImageListAdapter.notifyDataSetChanged();
                    break;
            }
        }
        // Outside the switch because it only reads the address; "KEY" carries the chosen place
        // name.
        if (requestCode == 7710 && resultCode == RESULT_OK) {
            address = data.getStringExtra("KEY");
            tvLocation.setText(address);
        }
    }

    /**
     * Matches by exact URL string. An empty or null URL counts as not yet selected.
     */
    boolean checkHaveSelect(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (ImageInfoBean imageDTO : imagePaths) {
            if (imageDTO.getImageUrl().equals(url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends the tile when fewer than nine entries remain and the list is empty or does not
     * already end with the tile, so calling it twice adds one tile only. For example, four real
     * items after a failed upload become four plus the tile.
     */
    private void restorePlaceholder() {
        if (imagePaths.size() < 9 && (imagePaths.isEmpty() || !"假数据".equals(imagePaths.get(imagePaths.size() - 1).getImageUrl()))) {
            ImageInfoBean bean = new ImageInfoBean();
            bean.setImageUrl("假数据");
            bean.setInde(0);
            imagePaths.add(bean);
        }
        dyImageListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client, which may have been rebuilt by the permission callback.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Created again each time something is serialized.
     */
    Gson gson;
    /**
     * Holds the text and its hide flag. It is serialized into contentJson in upload.
     */
    ContentHideBean contentHideBean = new ContentHideBean();
}
