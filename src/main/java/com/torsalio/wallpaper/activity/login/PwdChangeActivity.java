/*
 * Lets a user reset the password for a phone number. One tap requests an SMS code and starts a
 * resend countdown on tvCode, and another checks that both password fields match before submitting
 * the phone, new password and code. Both requests nest their fields under body.nleeUser, pass the
 * object through RetrofitManager.addPublicParams and then RSAUtils.getEntryData, and send the
 * resulting string through RequestApi asynchronously. The countdown is created in initData,
 * started only when the SMS request returns code 200, and cancelled in onDestroy. Two eye icons
 * switch each password field between masked and plain text through the static setHidePassword
 * helper.
 */
package com.torsalio.wallpaper.activity.login;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.CodeBean;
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

public class PwdChangeActivity extends BaseActivity {


    /**
     * Views injected by ButterKnife from activity_pwd_change; they are usable only after binding,
     * so the lifecycle hooks below read them rather than a constructor.
     */
    @BindView(R.id.edt_pwd2)
    EditText edtPwd2;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.iv_eye2)
    ImageView ivEye2;
    @BindView(R.id.iv_eye1)
    ImageView ivEye1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * Toggle state for edtPwd. It starts false, so the first tap sets it true and passes false to
     * setHidePassword, which shows the text in plain form; the next tap masks it again.
     */
    private boolean isHidePasswordA = false;
    /**
     * Same toggle for edtPwd2, driven by ivEye2.
     */
    private boolean isHidePasswordB = false;
    /**
     * Drives the resend countdown shown on tvCode. It stays null until initData runs, which is why
     * onDestroy checks it.
     */
    private VerificationCountDownTimer countDownTimerl;


    @Override
    protected int initLayout() {
        return R.layout.activity_pwd_change;
    }

    @Override
    protected void initView() {
        tvTitle.setText("密码修改");
    }

    @Override
    protected void initData() {

        // The span is 60 * 1000 = 60000 ms and the step is 1 * 1000 = 1000 ms, so sixty one-second
        // steps. Creating the timer does not start it; sendSms starts it after a successful reply.
        countDownTimerl = new VerificationCountDownTimer(tvCode, 60 * 1000, 1 * 1000);
    }

    @Override
    protected void onDestroy() {
        // The timer may not exist if the activity is destroyed before initData runs.
        if (countDownTimerl != null) {
            // Cancelled before the base teardown so the countdown does not keep writing to tvCode
            // after the screen is gone.
            countDownTimerl.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.iv_eye1, R.id.iv_eye2, R.id.tv_confirm, R.id.tv_code})
    public void onViewClick(View v) {
        // Every view listed in @OnClick lands here, and the branch is chosen by the clicked view's
        // id.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_eye1:
                if (isHidePasswordA) {
                    isHidePasswordA = false;
                    setHidePassword(this, edtPwd, ivEye1, true);
                } else {
                    isHidePasswordA = true;
                    setHidePassword(this, edtPwd, ivEye1, false);
                }
                break;
            case R.id.iv_eye2:
                if (isHidePasswordB) {
                    isHidePasswordB = false;
                    setHidePassword(this, edtPwd2, ivEye2, true);
                } else {
                    isHidePasswordB = true;
                    setHidePassword(this, edtPwd2, ivEye2, false);
                }
                break;
            case R.id.tv_confirm:
                // Both fields are compared after trimming, so "abc " and "abc" count as equal. The
                // trimmed value is also what register sends.
                if (!edtPwd.getText().toString().trim().equals(edtPwd2.getText().toString().trim())) {
                    ToastUtil.showToast("两次密码不一致");
                    return;
                }
                register();
                break;
            case R.id.tv_code:
                sendSms();
                break;
        }
    }

    private void register() {
        // Shown before the request is built. Both callbacks dismiss it, so each outcome hides it
        // exactly once.
        mMiniLoadingDialog.show();
        JSONObject jsonBase = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject nleeUser = new JSONObject();
            // Every field is read trimmed at send time. An empty field is sent as an empty string,
            // not left out.
            nleeUser.put("phone", edtPhone.getText().toString().trim());
            nleeUser.put("password", edtPwd.getText().toString().trim());
            nleeUser.put("msgCode", edtCode.getText().toString().trim());
            body.put("nleeUser", nleeUser);
            jsonBase.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Public parameters are merged in first and the combined object is then encoded, so the
        // server receives a single string argument.
        String entryDate = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonBase));
        // enqueue returns at once. Retrofit delivers the callbacks on the Android main thread, so
        // they can touch the dialog and the views directly.
        RetrofitManager.getInstance().createReq(RequestApi.class).getUpdatePwd(entryDate).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                mMiniLoadingDialog.dismiss();
                final CodeBean result = response.body();
                // A response with no parsed body, such as an HTTP error, only hides the dialog.
                if (result == null) return;
                // Only code 200 closes the screen. Any other code leaves the form open with no
                // message.
                if (result.getCode() == 200) {
                    finish();
                    ToastUtil.showToast("修改成功");
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                mMiniLoadingDialog.dismiss();
                // Transport failures, such as no network, show the throwable's message.
                ToastUtil.showToast(t.getMessage());
            }
        });

    }

    private void sendSms() {
        JSONObject jsonBase = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject nleeUser = new JSONObject();
            // This screen sends codeType 2, while the registration screen sends 1 for the same SMS
            // endpoint. apkId and phone are sent alongside it.
            nleeUser.put("codeType", 2);
            nleeUser.put("apkId", 9001);
            nleeUser.put("phone", edtPhone.getText().toString().trim());
            body.put("nleeUser", nleeUser);
            jsonBase.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String entryDate = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonBase));
        RetrofitManager.getInstance().createReq(RequestApi.class).getSendSms(entryDate).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                final CodeBean result = response.body();
                // There is no loading dialog on this path, so a missing body simply ends the
                // callback.
                if (result == null) return;
                if (result.getCode() == 200) {
                    // The countdown starts only after the server accepts the SMS request, so a
                    // rejected request leaves tvCode unchanged.
                    countDownTimerl.timerStart(true);
                } else {
                    // The server's own message is shown for any non-200 code.
                    ToastUtil.showToast(result.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());

            }
        });
    }

    /**
     * 设置明文和隐藏密码
     *
     * @param et      EditText
     * @param iv      ImageView
     * @param Boolean false为设置明文
     */
    public static void setHidePassword(Activity activity, final EditText et, final ImageView iv, final boolean Boolean) {
        // A null activity does nothing. Otherwise the change is posted to the UI thread, so the
        // method can be called from any thread.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Null views are skipped silently.
                    if (et != null && iv != null) {
                        // true masks the text and deselects the icon. false shows the text as
                        // typed and selects the icon, so the icon's selected state matches
                        // plain-text mode.
                        if (Boolean) {
                            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            iv.setSelected(false);
                        } else {
                            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            iv.setSelected(true);
                        }
                    }
                }
            });
        }
    }
}
