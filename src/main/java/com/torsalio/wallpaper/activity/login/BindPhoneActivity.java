/*
 * Binds a phone number to the current account and then signs the user into Tencent IM. Tapping the
 * code button asks the server for an SMS code and starts the countdown when the reply is 200.
 * Tapping confirm sends the phone, the typed code and the saved openid. A 200 reply is kept in
 * userBean and leads to IMLogin, which fetches a user signature and calls TUILogin. The saved user
 * is updated and MainActivity opened only when TUILogin succeeds, so login must run before
 * IMLogin. Each request nests its fields as body.nleeUser, adds the public params and sends the
 * string returned by RSAUtils.getEntryData.
 */
package com.torsalio.wallpaper.activity.login;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsalio.wallpaper.MainActivity;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.UserBean;
import com.torsalio.wallpaper.bean.UserInfos;
import com.torsalio.wallpaper.bean.UserSigBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.PreferencesUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.torsalio.wallpaper.utils.VerificationCountDownTimer;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindPhoneActivity extends BaseActivity {

    // Tencent IM SDKAppID
    private static final int IM_SDK_APP_ID = 0;

    /**
     * Read again at each tap. If the user changes it between requesting the code and confirming,
     * the two requests carry different numbers.
     */
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created in initData on tvCode. It is started only from a 200 SMS reply and cancelled in
     * onDestroy.
     */
    private VerificationCountDownTimer countDownTimerl;
    /**
     * Holds the last bind reply that had a non-null body, stored before its code is checked.
     * IMLogin and the TUILogin success callback read its nleeUser, and they are reached only after
     * a 200 reply has been stored here.
     */
    UserBean userBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        tvTitle.setText("绑定手机号");
    }

    @Override
    protected void initData() {
        // Built with tvCode and the values 60000 and 1000. It is not started here;
        // timerStart(true) in the SMS callback starts it.
        countDownTimerl = new VerificationCountDownTimer(tvCode, 60000, 1000);

    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where initData never assigned the timer. The timer is
        // cancelled before super.onDestroy runs.
        if (countDownTimerl != null) {
            countDownTimerl.cancel();
        }
        super.onDestroy();
    }

    /**
     * All three views route here, and the switch picks the action from the clicked view's id. An
     * id not listed does nothing.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_code, R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                login();
                break;
            case R.id.tv_code:
                sendSms();
                break;
        }
    }

    /**
     * Shows the loading dialog, builds {body:{nleeUser:{phone, wxOpenId, msgCode, loginType:1}}}
     * and posts it to getBindPhone. The openid comes from the saved user, so a user must already
     * be stored. Inputs are not checked, so an empty phone or code is sent as an empty string.
     */
    private void login() {
        mMiniLoadingDialog.show();
        JSONObject params = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            {
                JSONObject entity = new JSONObject();
                entity.put("phone", edtPhone.getText().toString().trim());
                entity.put("wxOpenId", UserManager.getUser(this).getOpenid());
                entity.put("msgCode", edtCode.getText().toString().trim());
                entity.put("loginType", 1);
                body.put("nleeUser", entity);
            }
            params.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The nested JSON gets the public params added and is turned into one string by
        // getEntryData. That string is the only argument of the request.
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(params));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getBindPhone(entryData)
                .enqueue(new Callback<UserBean>() {
                    @Override
                    public void onResponse(@NonNull Call<UserBean> call, @NonNull Response<UserBean> response) {
                        // The dialog is dismissed before any check, so every response closes it.
                        // Retrofit gives a null body for a non-2xx status, and that case returns
                        // with no message.
                        mMiniLoadingDialog.dismiss();
                        UserBean body = response.body();
                        if (body == null) return;
                        userBean = body;
                        // Only code 200 moves on to IM login. Any other code shows the server's
                        // resMsg and leaves the user on this screen.
                        if (body.getCode() == 200) {
                            IMLogin();
                        } else {
                            ToastUtil.showToast(body.getResMsg());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<UserBean> call, @NonNull Throwable t) {
                        // On a network or parse failure the dialog is closed and the throwable's
                        // message is shown.
                        mMiniLoadingDialog.dismiss();
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    /**
     * Second step, reached only after a 200 bind reply. It sends the invitation code from userBean
     * to getUserSig. On a 200 reply the returned signature is saved under key_im and passed to
     * TUILogin, with the invitation code as the IM user id. A non-200 code or a null body ends the
     * flow with no message and the screen stays open. No loading dialog is shown during this step.
     */
    private void IMLogin() {
        JSONObject params = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            {
                JSONObject entity = new JSONObject();
                entity.put("invitationCode", userBean.getNleeUser().getInvitationCode());
                body.put("nleeUser", entity);
            }
            params.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("Bizhi", params.toString());
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(params));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getUserSig(entryData)
                .enqueue(new Callback<UserSigBean>() {
                    @Override
                    public void onResponse(Call<UserSigBean> call, Response<UserSigBean> response) {
                        UserSigBean body = response.body();
                        if (body == null) return;
                        if (body.getCode() == 200) {
                            // The signature is saved before TUILogin runs, so it stays stored even
                            // if the IM login then fails.
                            PreferencesUtil.putString(BindPhoneActivity.this,"key_im",body.getUserSig());
                            TUILogin.login(BindPhoneActivity.this,IM_SDK_APP_ID,userBean.getNleeUser().getInvitationCode(), body.getUserSig(), new TUICallback() {
                                @Override
                                public void onSuccess() {

                                    // Copies the bind reply's fields onto the stored user, then
                                    // saves it. Fields not set here keep the values getUser
                                    // returned.
                                    UserInfos users = UserManager.getUser(BindPhoneActivity.this);
                                    users.setBindPhone(userBean.isBindPhone());
                                    users.setOnlyId(userBean.getNleeUser().getOnlyId());
                                    users.setSessionId(userBean.getNleeUser().getSessionId());
                                    users.setPhone(userBean.getNleeUser().getPhone());
                                    users.setInvitationCode(userBean.getNleeUser().getInvitationCode());
                                    users.setHeadImg(userBean.getNleeUser().getHeadImg());
                                    users.setZhifubao(userBean.getNleeUser().getZhifubao());
                                    users.setZfbName(userBean.getNleeUser().getZfbName());
                                    users.setSex(userBean.getNleeUser().getSex());
                                    users.setUserName(userBean.getNleeUser().getUserName());
                                    users.setBirthDay(userBean.getNleeUser().getBirthDay());
                                    UserManager.saveUser(BindPhoneActivity.this, users);
                                    // MainActivity is opened only after the save. finish then
                                    // removes this screen, so pressing back does not return to it.
                                    IntentUtil.overlay(BindPhoneActivity.this, MainActivity.class);
                                    finish();
                                }

                                @Override
                                public void onError(int errorCode, String errorMsg) {
                                    Log.e("zzz",errorCode+errorMsg);
                                    ToastUtil.showToast(errorMsg);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<UserSigBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });

    }

    /**
     * Requests an SMS code for the trimmed phone with codeType 3 and apkId 9001, with no loading
     * dialog. A 200 reply starts the countdown with timerStart(true). Other codes show resMsg, and
     * a null body is ignored.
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
