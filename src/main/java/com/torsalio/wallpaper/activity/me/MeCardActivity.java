/*
 * Shows a user's profile card and lets it be shared as an image or saved to the gallery. The user
 * id comes from the launching intent's extras, and initData then posts a profile request. Only a
 * reply with code 200 fills the avatar, name, invitation code, sex and age. That same reply then
 * starts a second request for a QR code, so the QR image appears only after the profile has
 * loaded. Sharing and saving both render the whole ScrollView into a bitmap at click time, so they
 * capture whatever the replies have filled in by then.
 */
package com.torsalio.wallpaper.activity.me;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.OtherPersonBean;
import com.torsalio.wallpaper.bean.QrCodeBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.CodeUtils;
import com.torsalio.wallpaper.utils.ConfigureUtils;
import com.torsalio.wallpaper.utils.DateUtil;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.ImageSaver;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeCardActivity extends BaseActivity {

    @BindView(R.id.head_image)
    ImageView head_image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.root)
    ScrollView root;


    /**
     * Id of the profile owner, sent as nleeUser.onlyId in the profile request; it starts empty and
     * is replaced in initView.
     */
    private String userId = "";
    /**
     * Label worked out from the reply's sex code and written into tvSex.
     */
    private String sex;
    /**
     * Last snapshot of root taken by share or save; each click replaces it.
     */
    Bitmap bitmap;

    @Override
    protected int initLayout() {
        return R.layout.activity_me_card;
    }

    @Override
    protected void initView() {
        // The launching intent must carry extras: getExtras() returns null otherwise and this line
        // throws before any request is sent.
        userId = getIntent().getExtras().getString("userId");
    }

    @Override
    protected void initData() {
        // getData reads userId, so that field must already hold the intent's value when this runs.
        getData();
    }

    @OnClick({R.id.iv_back, R.id.ll_save, R.id.iv_share})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Captures the card as it looks at this moment, with the QR image only if its
                // request has already finished.
                bitmap = ImageSaver.getBitmapFromView(root);
                WXImageObject imageObject = new WXImageObject(bitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                // A bundled icon resource is decoded to serve as the message thumbnail.
                msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo));
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds gives each share request its own transaction
                // id, which the SDK carries back with its reply.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // WXSceneSession sends the image to a chat, not to the timeline or favorites
                // scene.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // This only hands the request to the API object from ConfigureUtils; nothing here
                // waits for or checks the outcome.
                ConfigureUtils.getApi().sendReq(req);
                break;
            case R.id.ll_save:
                getDownload();
                break;
        }
    }

    /**
     * Builds {"body":{"nleeUser":{"onlyId":userId}}}, lets RetrofitManager add its shared fields,
     * passes the result through RSAUtils.getEntryData and posts that string as the single argument
     * of getShowOther.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject nleeUser = new JSONObject();
            nleeUser.put("onlyId", userId);
            body.put("nleeUser", nleeUser);
            jsonObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getShowOther(s)
                .enqueue(new Callback<OtherPersonBean>() {
                    @Override
                    public void onResponse(Call<OtherPersonBean> call, final Response<OtherPersonBean> response) {
                        final OtherPersonBean personBean = response.body();
                        // Retrofit gives a null body for a non-2xx status or an empty reply; that
                        // case ends silently, with no toast and no QR request.
                        if (personBean == null) return;
                        // Any code other than 200 is dropped without a message, and the views keep
                        // their layout contents.
                        if (personBean.getCode() == 200) {
                            GlideUtil.GlideUrlChatImg(personBean.getUserList().getHeadImg(), head_image);
                            tv_name.setText(personBean.getUserList().getUserName());
                            tv_code.setText(personBean.getUserList().getInvitationCode());
                            // Only the exact string "0" picks the first label; every other value,
                            // null included, picks the second.
                            if ("0".equals(personBean.getUserList().getSex())) {
                                sex = "男";
                            } else {
                                sex = "女";
                            }
                            tvSex.setText(sex);
                            // Age is set only when a birthday string is present. The string is
                            // split on "-" into year, month and day, so "1995-06-21" becomes
                            // calculateAge(1995, 6, 21), because parseInt drops the leading zero.
                            if (!TextUtils.isEmpty(personBean.getUserList().getBirthDay())) {
                                int birthDay = DateUtil.calculateAge(Integer.parseInt(personBean.getUserList().getBirthDay().split("-")[0]),
                                        Integer.parseInt(personBean.getUserList().getBirthDay().split("-")[1]),
                                        Integer.parseInt(personBean.getUserList().getBirthDay().split("-")[2]));
                                tv_age.setText(birthDay + "");
                            }

                            // Chained here so the QR request only starts after a successful
                            // profile reply.
                            getQrCode();
                        }

                    }

                    @Override
                    public void onFailure(Call<OtherPersonBean> call, Throwable t) {
                        // Transport failures such as a missing connection show the throwable's
                        // message as a toast.
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    /**
     * Asks for the QR content using the signed-in user's phone from UserManager rather than
     * userId. On code 200 it turns the returned url into a bitmap with CodeUtils.
     */
    private void getQrCode() {
        String account = UserManager.getUser(this).getPhone();
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject nleeUser = new JSONObject();
            nleeUser.put("phone", account);
            body.put("nleeUser", nleeUser);
            jsonObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQrCode(s)
                .enqueue(new Callback<QrCodeBean>() {
                    @Override
                    public void onResponse(Call<QrCodeBean> call, final Response<QrCodeBean> response) {
                        final QrCodeBean qrCodeBean = response.body();
                        // A null body or a non-200 code leaves the QR view as it was.
                        if (qrCodeBean == null) return;
                        if (qrCodeBean.getCode() == 200) {
                            // This local bitmap shadows the field, so the snapshot that share and
                            // save use is not touched.
                            Bitmap bitmap = null;
                            try {
                                bitmap = CodeUtils.createCode(MeCardActivity.this, qrCodeBean.getUrl());
                            } catch (WriterException e) {
                                e.printStackTrace();
                            }
                            // If encoding threw, bitmap is still null here and the image view is
                            // cleared.
                            ivQrcode.setImageBitmap(bitmap);

                        }

                    }

                    @Override
                    public void onFailure(Call<QrCodeBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    private void getDownload() {
        bitmap = ImageSaver.getBitmapFromView(root);
        // A non-null return from saveBitmapToGallery counts as success; the toast text is chosen
        // from that result alone.
        ToastUtil.showToast(ImageSaver.saveBitmapToGallery(MeCardActivity.this, bitmap) != null ? "保存成功" : "保存失败");
    }
}
