/*
 * Second step of changing the phone number. It takes the code for the old number from the previous
 * screen, lets the user request a code for a new number and submits both. initData reads the old
 * number's code from the intent. changePhone sends the saved phone with that code, plus the typed
 * new phone with its own code. On a 200 reply it writes the new number into the saved user and
 * closes. sendSms here targets the typed number, not the saved one.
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
import com.torsalio.wallpaper.bean.UserInfos;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.torsalio.wallpaper.utils.VerificationCountDownTimer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePhoneConfirmActivity extends BaseActivity {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private VerificationCountDownTimer countDownTimerl;
    /**
     * Code for the current number, taken from the extra named code. It is sent as msgCode and is
     * never changed on this screen.
     */
    private String code;

    @Override
    protected int initLayout() {
        return R.layout.activity_change_phone_confirm;
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改手机号");
    }

    @Override
    protected void initData() {
        // Reads the extra put by ChangePhoneActivity's confirm. If the key is absent, code is
        // null, and JSONObject.put with a null value leaves msgCode out of the request.
        Bundle bundle = getIntent().getExtras();
        code = bundle.getString("code");
        // The timer is started only by a 200 SMS reply and cancelled in onDestroy.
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
            case R.id.tv_confirm:
                changePhone();
                break;
            case R.id.tv_code:
                sendSms();
                break;
        }
    }

    /**
     * Shows the loading dialog and posts to getChangePhome: phone and msgCode for the old number,
     * newPhone and newMsgCode for the new one. The old phone is read from the saved user when
     * confirm is tapped, so the saved user must still hold the old number at that point.
     */
    private void changePhone() {
        mMiniLoadingDialog.show();
        JSONObject params = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            {
                JSONObject entity = new JSONObject();
                entity.put("phone", UserManager.getUser(this).getPhone());
                entity.put("msgCode", code);
                // newPhone is sent trimmed, and the same trimmed text is saved on success, so
                // the two match.
                entity.put("newPhone", edtPhone.getText().toString().trim());
                entity.put("newMsgCode", edtCode.getText().toString().trim());
                body.put("nleeUser", entity);
            }
            params.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(params));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getChangePhome(entryData)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(@NonNull Call<CodeBean> call, @NonNull Response<CodeBean> response) {
                        // The dialog is dismissed first, so every response closes it. A null body,
                        // as Retrofit gives for a non-2xx status, then returns with no message.
                        mMiniLoadingDialog.dismiss();
                        CodeBean body = response.body();
                        if (body == null) return;
                        if (body.getCode() == 200) {
                            // Only the phone field of the saved user is changed. After saving, a
                            // toast is shown and the screen closes.
                            UserInfos users = UserManager.getUser(ChangePhoneConfirmActivity.this);
                            users.setPhone(edtPhone.getText().toString().trim());
                            UserManager.saveUser(ChangePhoneConfirmActivity.this, users);
                            ToastUtil.showToast("修改成功");
                            finish();
                        } else {
                            ToastUtil.showToast(body.getResMsg());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CodeBean> call, @NonNull Throwable t) {
                        // On a transport or parse failure the dialog is closed, the throwable's
                        // message is shown and nothing is saved.
                        mMiniLoadingDialog.dismiss();
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    /**
     * Requests an SMS code for the typed new number with codeType 3 and apkId 9001, the same
     * values the first screen uses for the old number. A 200 reply starts the countdown and other
     * codes show resMsg.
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
