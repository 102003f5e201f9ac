/*
 * Shows the signed-in user's invitation code and a QR code, and lets the user copy the code or
 * save the QR image to the device gallery. initData sends the user's phone to the server in an
 * encrypted request. When the reply code is 200, the returned URL is encoded into a bitmap with
 * CodeUtils and shown in ivQrcode. getDownload later saves whatever that ImageView shows, so
 * saving works only after the network reply has filled it.
 */
package com.torsalio.wallpaper.activity.me;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.QrCodeBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.CodeUtils;
import com.torsalio.wallpaper.utils.CopyUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * 邀请码
 */
public class MeQRCodeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @Override
    protected int initLayout() {
        return R.layout.activity_me_qrcode2;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的邀请二维码");
        // The code comes from the locally stored user, not from the QR request, so it shows before
        // the network reply.
        tvCode.setText(UserManager.getUser(this).getInvitationCode());
    }

    @Override
    protected void initData() {
     getQrCode();
    }

    /**
     * Back, copy and save share one click handler, and the view id picks the action.
     */
    @OnClick({R.id.iv_back,R.id.tv_confirm,R.id.tv_copy})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_copy:
                // Copies the text shown in tvCode, which is the invitation code set in initView.
                CopyUtil.copy(this,tvCode.getText().toString());
                ToastUtil.showToast("已复制到粘贴板");
                break;
            case R.id.tv_confirm:
                getDownload();
                break;
        }
    }
    private void getDownload(){
        // The drawing cache turns the rendered ImageView into a Bitmap. It is turned off again at
        // the end of the method.
        ivQrcode.setDrawingCacheEnabled(true);
        Bitmap bitmap =ivQrcode.getDrawingCache();
        // saved stays null if no image has been shown yet, if no bitmap could be captured, or if
        // the insert returns null. In those cases no toast appears.
        String saved = (ivQrcode.getDrawable() == null || bitmap == null) ? null
                : MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title" , "description");
        if (saved != null) {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        }
        ivQrcode.setDrawingCacheEnabled(false);
    }
    //获取二维码
    private void getQrCode() {
      String content= UserManager.getUser(this).getPhone();
        JSONObject params = new JSONObject();

        try {

            // Request shape is {"body":{"nleeUser":{"phone":...}}}, plus whatever
            // RetrofitManager.addPublicParams adds.
            JSONObject body = new JSONObject();
            JSONObject user = new JSONObject();
            user.put("phone", content);
            body.put("nleeUser", user);
            params.put("body", body);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The full JSON with the public parameters goes through RSAUtils.getEntryData, and the
        // request carries only that resulting string.
        String content1 = RSAUtils.getEntryData(RetrofitManager.addPublicParams(params));
        Call<QrCodeBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getQrCode(content1);
        call.enqueue(new Callback<QrCodeBean>() {
            @Override
            public void onResponse(Call<QrCodeBean> call, Response<QrCodeBean> response) {
                QrCodeBean bean = response.body();
                // An empty body, or any code other than 200, leaves the image unchanged and shows
                // no message.
                if (bean == null) return;
                if (bean.getCode() == 200) {
                    Bitmap mBitmap =null;
                    try {
                        mBitmap = CodeUtils.createCode(MeQRCodeActivity.this,bean.getUrl());
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                    ivQrcode.setImageBitmap(mBitmap);
                }
            }

            @Override
            public void onFailure(Call<QrCodeBean> call, Throwable t) {
                // On a network failure the throwable's message is shown as the toast text.
                ToastUtil.showToast(t.getMessage());
            }
        });
    }
}
