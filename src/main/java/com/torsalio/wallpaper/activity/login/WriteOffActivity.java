/*
 * Runs the account-deletion screen, which confirms the user with an SMS code. initView shows the
 * stored user's phone. Tapping tv_code calls sendSms, and a code 200 reply starts the 60-second
 * countdown on that button. Tapping confirm checks that a code was typed, opens a warning dialog,
 * and on agree calls logOff with phone and code. Both requests wrap their fields as body.nleeUser
 * and pass the object through RetrofitManager.addPublicParams and then RSAUtils.getEntryData
 * before sending. A successful logOff calls AppManager's exit, clears the stored user and opens
 * LoginActivity.
 */
package com.torsalio.wallpaper.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.app.AppManager;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.torsalio.wallpaper.utils.VerificationCountDownTimer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WriteOffActivity extends BaseActivity {

    /**
     * A TextView despite the edt_ id; it is filled once from the stored user and read back as the
     * phone for both requests, so what is shown is what is sent.
     */
    @BindView(R.id.edt_phone)
    TextView edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in initData, started only after a successful SMS send, and cancelled in onDestroy.
     */
    private VerificationCountDownTimer countDownTimerl;

    @Override
    protected int initLayout() {
        return R.layout.activity_write_off;
    }

    @Override
    protected void initView() {
        tvTitle.setText("账号注销");
        // The phone comes from the locally stored user, not from a server call.
        edtPhone.setText(UserManager.getUser(this).getPhone());
    }

    @Override
    protected void initData() {
        // 60 * 1000 = 60000 ms in total, ticking every 1000 ms, so the countdown on tvCode runs
        // for 60 ticks. It is built here, before any click can reach sendSms, which starts it
        // without a null check.
        countDownTimerl = new VerificationCountDownTimer(tvCode, 60 * 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the activity being destroyed before initData assigned the timer.
        if (countDownTimerl != null) {
            countDownTimerl.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_code, R.id.tv_confirm})
    public void onViewClick(View view) {
        // Only the three ids bound in the @OnClick list reach this switch; any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                sendSms();
                break;
            case R.id.tv_confirm:
                cannel();
                break;
        }
    }

    /**
     * Only checks that some code was typed; the code itself is checked by the server in logOff.
     * Nothing is sent until the user agrees in the dialog.
     */
    private void cannel() {
        // The text is trimmed, so a code made only of spaces counts as empty and stops here with a
        // toast.
        if (TextUtils.isEmpty(edtCode.getText().toString().trim())) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        View view = LayoutInflater.from(WriteOffActivity.this).inflate(R.layout.pop_logout, null);
        // Declared final so both anonymous listeners below can dismiss the same dialog.
        final Dialog bgSetDialog = DialogUtils.showCenterDialog(WriteOffActivity.this, view);

        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_agree = (TextView) view.findViewById(R.id.tv_agree);
        TextView close_pop = (TextView) view.findViewById(R.id.close_pop);

        // Warns that after deletion the account can no longer log in and that its data and
        // information will be cleared.
        tv_text.setText("温馨提示注销后该账号将无法再次登录使用，与该账号相关的所有数据和信息也将被清除。");

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the request starts, so a second tap on agree cannot
                // send logOff again.
                bgSetDialog.dismiss();
                logOff();
            }
        });

        close_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; no request is made.
                bgSetDialog.dismiss();

            }
        });
    }

    /**
     * Sends {"body":{"nleeUser":{"phone":…,"msgCode":…}}} to the log-off endpoint. The phone is
     * taken from edtPhone rather than from UserManager.
     */
    private void logOff() {
        // Shown before the call and dismissed at the start of both onResponse and onFailure, so
        // every outcome closes it.
        mMiniLoadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            //创建json对象
            JSONObject jsonBody = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("phone", edtPhone.getText().toString().trim());
            jsonObject2.put("msgCode", edtCode.getText().toString().trim());
            jsonBody.put("nleeUser", jsonObject2);
            jsonObject.put("body", jsonBody);
        } catch (JSONException e) {
            // A JSONException is only printed; the request still goes out with whatever fields
            // were already put.
            e.printStackTrace();
        }
        // The public parameters are added first, and the combined object is turned into the single
        // string the endpoint takes.
        String params = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getLogOff(params)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call,
                                           Response<CodeBean> response) {
                        mMiniLoadingDialog.dismiss();
                        // Retrofit gives a null body for non-2xx replies or an empty body; this
                        // returns silently, with the loading dialog already closed.
                        CodeBean bean = response.body();
                        if (bean == null) {
                            return;
                        }
                        // Any code other than 200 shows resMsg, as sendSms does.
                        if (bean.getCode() == 200) {
                            // Order: the app manager's exit runs first, then the stored user is
                            // cleared, then LoginActivity is started, so the login screen opens
                            // with no saved user.
                            AppManager.getAppManager().exit();
                            UserManager.clearUserInfo(WriteOffActivity.this);
                            Intent intent = new Intent(WriteOffActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(bean.getResMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        mMiniLoadingDialog.dismiss();
                        // Network or conversion failures show the throwable's message as a toast.
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    /**
     * Sends {"body":{"nleeUser":{"codeType":4,"apkId":9001,"phone":…}}}. No loading dialog is
     * shown, and the send can be repeated while a countdown is running; only the debounce in the
     * binding limits rapid taps.
     */
    private void sendSms() {
        JSONObject jsonObject = new JSONObject();
        try {
            //创建json对象
            JSONObject jsonBody = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("codeType", 4);
            jsonObject2.put("apkId", 9001);
            jsonObject2.put("phone", edtPhone.getText().toString().trim());
            jsonBody.put("nleeUser", jsonObject2);
            jsonObject.put("body", jsonBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSendSms(params)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call,
                                           Response<CodeBean> response) {
                        CodeBean bean = response.body();
                        if (bean == null) {
                            return;
                        }
                        // Only code 200 starts the countdown; any other code shows resMsg and
                        // leaves tvCode as it was.
                        if (bean.getCode() == 200) {
                            //发送成功
                            countDownTimerl.timerStart(true);
                        } else {
                            ToastUtil.showToast(bean.getResMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        // On failure the countdown is not started, so the user can tap again right
                        // away.
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }
}
