/*
 * First step of changing the phone number. The screen shows the saved number and lets the user
 * request an SMS code for it. On confirm it hands the typed code to ChangePhoneConfirmActivity
 * under the key code and then closes. The SMS request uses the same nested body.nleeUser form as
 * the other login screens, and the countdown starts only on a 200 reply. Confirm sends no request
 * here; the code goes to the server later as msgCode.
 */
package com.torsalio.wallpaper.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.torsalio.wallpaper.utils.VerificationCountDownTimer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePhoneActivity extends BaseActivity {

    /**
     * Typed as a TextView and filled in initView from the saved user. sendSms reads its text, so
     * the code request targets the number shown.
     */
    @BindView(R.id.edt_phone)
    TextView edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private VerificationCountDownTimer countDownTimerl;

    @Override
    protected int initLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改手机号");
        edtPhone.setText(UserManager.getUser(this).getPhone());
    }

    @Override
    protected void initData() {
        // Created here but started only by a 200 SMS reply, and cancelled in onDestroy.
        countDownTimerl = new VerificationCountDownTimer(tvCode, 60000, 1000);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimerl != null) {
            countDownTimerl.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_confirm, R.id.tv_code, R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Passes the trimmed code to the next screen, even if it is empty, and finishes this
            // one, so pressing back there does not return here.
            case R.id.tv_confirm:
                Bundle bundle = new Bundle();
                bundle.putString("code", edtCode.getText().toString().trim());
                IntentUtil.overlay(this, ChangePhoneConfirmActivity.class, bundle);
                finish();
                break;
            case R.id.tv_code:
                sendSms();
                break;
        }
    }

    /**
     * Asks for an SMS code for the shown number with codeType 3 and apkId 9001. A 200 reply starts
     * the countdown and other codes show resMsg. A null body, as Retrofit gives for a non-2xx
     * status, is dropped with no message.
     */
    private void sendSms() {
        JSONObject params = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            {
                JSONObject entity = new JSONObject();
                entity.put("codeType", 3);
                entity.put("apkId", 9001);
                entity.put("phone", edtPhone.getText().toString().trim());
                body.put("nleeUser", entity);
            }
            params.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(params));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSendSms(entryData)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(@NonNull Call<CodeBean> call, @NonNull Response<CodeBean> response) {
                        CodeBean body = response.body();
                        if (body == null) return;
                        if (body.getCode() == 200) {
                            countDownTimerl.timerStart(true);
                        } else {
                            ToastUtil.showToast(body.getResMsg());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CodeBean> call, @NonNull Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });

    }
}
