/*
 * Registers a new account from a phone number, a password typed twice, an SMS code and an
 * invitation code. A tap on tv_code requests the SMS code and starts a sixty-step countdown on
 * tvCode once the server answers 200. A tap on tv_confirm first requires the agreement checkbox to
 * be ticked and both passwords to match, then submits. Both requests nest their fields under
 * body.nleeUser, pass the object through RetrofitManager.addPublicParams and
 * RSAUtils.getEntryData, and send the resulting string through RequestApi. The two text links open
 * the agreement pages in WebViewActivity, and onDestroy cancels the countdown.
 */
package com.torsalio.wallpaper.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.WebViewActivity;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.EyeUtils;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.torsalio.wallpaper.utils.VerificationCountDownTimer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {


    /**
     * Views injected by RegisterActivity_ViewBinding. Each field must stay non-private so the
     * binding class can assign it and null it in unbind.
     */
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.edt_pwd2)
    EditText edtPwd2;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edt_invitation)
    EditText edtInvitation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_eye1)
    ImageView ivEye1;
    @BindView(R.id.iv_eye2)
    ImageView ivEye2;
    /**
     * Reused for each link tap. A new Bundle is created every time, so extras from the previous
     * page never carry over.
     */
    Bundle bundle;
    /**
     * Mirrors ivCheck's selected state and starts false, so confirm is refused until the box has
     * been ticked once.
     */
    private boolean isAgree;
    /**
     * Flips on each tap of ivEye1. The first tap sets it true and passes false to
     * EyeUtils.setHidePassword, and the following taps alternate.
     */
    private boolean isHidePasswordA = false;
    private boolean isHidePasswordB = false;
    /**
     * Created in initData, started in sendSms on success, and cancelled in onDestroy. It stays
     * null before initData runs.
     */
    private VerificationCountDownTimer countDownTimerl;


    @Override
    protected int initLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        tvTitle.setText("注册账号");
    }

    @Override
    protected void initData() {

        // The span is 60000 ms and the step is 1000 ms. Creating the timer does not start it.
        countDownTimerl = new VerificationCountDownTimer(tvCode, 60 * 1000, 1 * 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the base teardown so no countdown step runs against a destroyed screen.
        if (countDownTimerl != null) {
            countDownTimerl.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.iv_check, R.id.iv_eye1, R.id.iv_eye2, R.id.tv_1, R.id.tv_2, R.id.tv_confirm, R.id.tv_code})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_check:
                // The icon's selected state is the source of truth. Each tap inverts it and keeps
                // isAgree equal to the new state.
                if (ivCheck.isSelected()) {
                    isAgree = false;
                    ivCheck.setSelected(false);
                } else {
                    isAgree = true;
                    ivCheck.setSelected(true);
                }
                break;
            case R.id.iv_eye1:
                if (isHidePasswordA) {
                    isHidePasswordA = false;
                    EyeUtils.setHidePassword(this, edtPwd, ivEye1, true);
                } else {
                    isHidePasswordA = true;
                    EyeUtils.setHidePassword(this, edtPwd, ivEye1, false);
                }
                break;
            case R.id.iv_eye2:
                if (isHidePasswordB) {
                    isHidePasswordB = false;
                    EyeUtils.setHidePassword(this, edtPwd2, ivEye2, true);
                } else {
                    isHidePasswordB = true;
                    EyeUtils.setHidePassword(this, edtPwd2, ivEye2, false);
                }
                break;
            case R.id.tv_confirm:
                // The agreement check runs before the password check, so with both unmet only the
                // agreement toast appears.
                if (!isAgree) {
                    ToastUtil.showToast("请点击下方用户协议和隐私政策");
                    return;
                }
                // Both fields are compared after trimming, and the trimmed value is what register
                // sends.
                if (!edtPwd.getText().toString().trim().equals(edtPwd2.getText().toString().trim())) {
                    ToastUtil.showToast("两次密码不一致");
                    return;
                }

                register();
                break;
            case R.id.tv_1:
                // Each link passes a title and a web_view_url extra, which WebViewActivity reads.
                // IntentUtil.overlay starts that activity from this one.
                bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("web_view_url", "http://wallpaper-legal.example/yonghu_xmbz.html");
                IntentUtil.overlay(this, WebViewActivity.class, bundle);
                break;
            case R.id.tv_2:
                bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("web_view_url", "http://wallpaper-legal.example/yinsi_xmbz.html");
                IntentUtil.overlay(this, WebViewActivity.class, bundle);
                break;
            case R.id.tv_code:
                sendSms();
                break;
        }
    }

    private void register() {
        // Shown before the request is built. Both callbacks dismiss it.
        mMiniLoadingDialog.show();
        JSONObject jsonBase = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject nleeUser = new JSONObject();
            nleeUser.put("phone", edtPhone.getText().toString().trim());
            nleeUser.put("password", edtPwd.getText().toString().trim());
            // Unlike the password change request, this one also carries invitationCode. An empty
            // field is sent as an empty string.
            nleeUser.put("invitationCode", edtInvitation.getText().toString().trim());
            nleeUser.put("msgCode", edtCode.getText().toString().trim());
            body.put("nleeUser", nleeUser);
            jsonBase.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Public parameters are merged before encoding, and the single resulting string is the
        // only argument to getRegister.
        String entryDate = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonBase));
        RetrofitManager.getInstance().createReq(RequestApi.class).getRegister(entryDate).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                mMiniLoadingDialog.dismiss();
                final CodeBean result = response.body();
                // A response with no parsed body, such as an HTTP error, only hides the dialog.
                if (result == null) return;
                // Code 200 closes the screen and confirms. Any other code keeps the form open and
                // shows the server's message.
                if (result.getCode() == 200) {
                    finish();
                    ToastUtil.showToast("注册成功");
                } else {
                    ToastUtil.showToast(result.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                mMiniLoadingDialog.dismiss();
                // Network-level failures show the throwable's message.
                ToastUtil.showToast(t.getMessage());
            }
        });

    }

    private void sendSms() {
        JSONObject jsonBase = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject nleeUser = new JSONObject();
            // codeType 1 is sent here, while the password change screen sends 2 to the same
            // getSendSms endpoint.
            nleeUser.put("codeType", 1);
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
                // A missing body ends the callback with no message.
                if (result == null) return;
                if (result.getCode() == 200) {
                    // The countdown starts only after the server accepts the request.
                    countDownTimerl.timerStart(true);
                } else {
                    // The server's message is shown for any non-200 code.
                    ToastUtil.showToast(result.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                // Transport failures show the throwable's message, and the countdown is not
                // started.
                ToastUtil.showToast(t.getMessage());

            }
        });
    }

}
