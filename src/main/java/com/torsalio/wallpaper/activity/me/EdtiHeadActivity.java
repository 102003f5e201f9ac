/*
 * Lets the user pick one gallery image, uploads it to object storage and then asks the server to
 * use the uploaded file's URL as the new avatar. Storage credentials are requested in initData and
 * kept in fields that oss checks before uploading. The confirm button runs the dialog, permission
 * and picker sequence, and the picked file reaches oss through onActivityResult. On a 200 reply to
 * the avatar update, the image view shows the new URL and the locally saved user record gets it
 * too, so later reads through UserManager see the change.
 */
package com.torsalio.wallpaper.activity.me;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.OssBean;
import com.torsalio.wallpaper.bean.UserInfos;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.PreferencesUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.torsalio.wallpaper.weight.GlideEngine;
import com.torsalio.wallpaper.weight.OssManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EdtiHeadActivity extends BaseActivity {
    @BindView(R.id.head_image)
    ImageView head_image;

    /**
     * Read once from the "isFirstPhoto" preference in initData. The key is shared with the
     * background editor, so a grant on either screen lets screens created later skip the
     * explanation dialog.
     */
    String isFirstPhoto;

    /**
     * Together with the five fields below, this stays null until a 200 reply to getDoSts; oss
     * checks only endpoint to decide whether they are ready.
     */
    private String baseUrl;
    private String endpoint;
    private String bucketName;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * baseUrl plus the generated object name; the asynchronous callbacks read this field, not a
     * copy, when they run.
     */
    private String localOssResultUrl;

    @Override
    protected int initLayout() {
        return R.layout.activity_edti_head;
    }

    @Override
    protected void initView() {
        // The starting image is the avatar stored in the locally saved user rather than an intent
        // extra.
        GlideUtil.GlideUrlChatImg(UserManager.getUser(this).getHeadImg(), head_image);
    }

    @Override
    protected void initData() {
        // The default "false" means the explanation dialog comes first.
        isFirstPhoto = PreferencesUtil.getString(getApplicationContext(), "isFirstPhoto", "false");
        // Credentials are fetched early so they are likely present by the time a picture is
        // chosen.
        getDoSts();
    }



    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                showPop();
                break;
            default:
                break;
        }
    }

    /**
     * With "false", the dialog's confirm button checks read-storage permission and either requests
     * it or opens the picker. With any other flag value the picker opens at once.
     */
    private void showPop() {
        if (("false").equals(isFirstPhoto)) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_desc, null);
            Dialog dialog = DialogUtils.showBottomDialog(this, inflate);
            TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (ContextCompat.checkSelfPermission(EdtiHeadActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Code 2 is the value onRequestPermissionsResult matches before opening
                        // the picker.
                        ActivityCompat.requestPermissions(EdtiHeadActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                    } else {
                        checkImage();
                    }
                }
            });
        } else {
            checkImage();
        }

    }

    /**
     * Single-image gallery pick with camera and crop disabled and compression enabled; the result
     * returns under PictureConfig.CHOOSE_REQUEST.
     */
    private void checkImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .setPictureStyle(PictureParameterStyle.ofNewStyle())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .minimumCompressSize(10240)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            // One permission was requested, so only the first result matters. A grant opens the
            // picker and saves "true" for later screens; a denial shows a toast and keeps the
            // flag.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkImage();
                PreferencesUtil.putString(this, "isFirstPhoto", "true");
            } else {
                ToastUtil.showToast("更改头像需要开启您的相册权限");
            }
        }



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under CHOOSE_REQUEST is handled, and an empty list does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    oss(selectList.get(0).getRealPath());
                }
            }
        }
    }

    /**
     * Requests the storage settings asynchronously. A null body or a non-200 code leaves the
     * fields untouched, while a failed call shows the throwable's message.
     */
    private void getDoSts() {
        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getDoSts()
                .enqueue(new Callback<OssBean>() {
                    @Override
                    public void onResponse(@NonNull Call<OssBean> call, @NonNull Response<OssBean> response) {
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
                    public void onFailure(@NonNull Call<OssBean> call, @NonNull Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    private void oss(String imgUrl) {
        // With no endpoint yet, the user sees a network-error toast and the fetch is started
        // again; the chosen image is dropped and must be picked again.
        if (endpoint == null) {
            ToastUtil.showToast("网络异常");
            getDoSts();
            return;
        }
        // Everything from the last dot is kept as the extension and prefixed with the current
        // milliseconds: "/x/y.png" at time 12345 becomes "12345.png". With no dot, lastIndexOf
        // gives -1 and substring throws.
        String substring = imgUrl.substring(imgUrl.lastIndexOf("."));
        String fileName = System.currentTimeMillis() + substring;
        OssManager.getOssManager().constructionRequest(this, imgUrl, endpoint, bucketName, accessKeyId, accessKeySecret, securityToken, fileName);
        // The URL is fixed before the upload finishes and matches the name passed to
        // constructionRequest.
        localOssResultUrl = baseUrl + fileName;
        Log.e("wnnanan", localOssResultUrl.toString());
        OssManager.getOssManager().setOnUpLoadResult(new OssManager.isUploadResult() {
            @Override
            public void onSuccess(PutObjectResult putObjectResult) {
                JSONObject jsonObject = new JSONObject();
                try {
                    JSONObject jsonobject = new JSONObject();
                    JSONObject bodyjson = new JSONObject();
                    // Builds {"body":{"nleeUser":{"headImg":url}}}; a JSONException is only
                    // printed, and sending continues.
                    bodyjson.put("headImg", localOssResultUrl);
                    jsonobject.put("nleeUser", bodyjson);
                    jsonObject.put("body", jsonobject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("XiaoMiao",jsonObject.toString());
                // Common parameters are merged in, the payload is passed through
                // RSAUtils.getEntryData, and that string is sent to the avatar update endpoint.
                String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
                RetrofitManager.getInstance().createReq(RequestApi.class)
                        .getUodateHead(entryData)
                        .enqueue(new Callback<CodeBean>() {
                            @Override
                            public void onResponse(@NonNull Call<CodeBean> call, @NonNull Response<CodeBean> response) {
                                // The loading dialog is dismissed for each reply before the body
                                // is checked.
                                mMiniLoadingDialog.dismiss();
                                CodeBean body = response.body();
                                if (body == null) {
                                    return;
                                }
                                if (body.getCode() == 200) {
                                    // On 200, the view and the saved user both take the new URL as
                                    // the avatar; any other code or an empty body changes nothing
                                    // and shows nothing.
                                    GlideUtil.GlideUrlChatImg(localOssResultUrl, head_image);
                                    UserInfos userInfos = UserManager.getUser(EdtiHeadActivity.this);
                                    userInfos.setHeadImg(localOssResultUrl);
                                    UserManager.saveUser(EdtiHeadActivity.this, userInfos);
                                    ToastUtil.showToast("更换成功");
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<CodeBean> call, @NonNull Throwable t) {
                                mMiniLoadingDialog.dismiss();
                                ToastUtil.showToast(t.getMessage());
                            }
                        });
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Each progress report dismisses the loading dialog, and the sizes are ignored.
                mMiniLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(ClientException e, ServiceException serviceException) {
                mMiniLoadingDialog.dismiss();
                // Only a client error reaches the user as a toast; service error details are
                // written to the log.
                if (e != null) {
                    e.printStackTrace();
                    ToastUtil.showToast("网络异常");
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }
}
