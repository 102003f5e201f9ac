/*
 * Runs the account-security screen. getData fetches the profile, caches wxId and qqId, and shows
 * the bound or unbound label for QQ and WeChat. The WeChat row opens a dialog that either starts
 * WeChat authorization through the Tencent SDK or calls the unbind endpoint, depending on whether
 * wxId is empty. A "wechatCode" event delivers data that getBindWx sends to the bind endpoint, and
 * a code 200 reply to bind or unbind calls getData again. The QQ row opens a logout confirmation;
 * the password and deletion rows open PwdChangeActivity and WriteOffActivity.
 */
package com.torsalio.wallpaper.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.login.LoginActivity;
import com.torsalio.wallpaper.activity.login.PwdChangeActivity;
import com.torsalio.wallpaper.activity.login.WriteOffActivity;
import com.torsalio.wallpaper.app.AppManager;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.PersonInfoBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.ConfigureUtils;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.EventUtil;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    @BindView(R.id.tv_wx)
    TextView tv_wx;

    /**
     * Null until getData succeeds. Null or empty is treated as "not bound", and showWx uses wxId
     * to choose between binding and unbinding.
     */
    private String wxId;
    private String qqId;
    Bundle bundle;

    @Override
    protected int initLayout() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void initView() {
        // Sets the title to "Account security".
        tvTitle.setText("账号安全");
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * ll_qq leads to showQQ, whose dialog confirms logout; ll_cannel opens the deletion screen.
     */
    @OnClick({R.id.iv_back, R.id.ll_cannel, R.id.ll_pwd, R.id.ll_qq, R.id.ll_wx})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_wx:
                showWx();
                break;
            case R.id.ll_qq:
                showQQ();
                break;
            case R.id.ll_pwd:
                IntentUtil.overlay(this, PwdChangeActivity.class);
                break;
            case R.id.ll_cannel:
                IntentUtil.overlay(this, WriteOffActivity.class);
                break;
        }
    }

    /**
     * Sends only the public parameters. The fields and labels change only on code 200 with a
     * non-null nleeUser; any other code or a null body leaves them as they were and shows nothing.
     * It runs from initData and again after a successful bind or unbind.
     */
    private void getData() {
        String params = RSAUtils.getEntryData(RetrofitManager.addPublicParams(new JSONObject()));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getMyPersonal(params)
                .enqueue(new Callback<PersonInfoBean>() {
                    @Override
                    public void onResponse(Call<PersonInfoBean> call,
                                           Response<PersonInfoBean> response) {
                        PersonInfoBean bean = response.body();
                        if (bean == null) {
                            return;
                        }
                        if (bean.getCode() == 200 && bean.getNleeUser() != null) {
                            wxId = bean.getNleeUser().getWxId();
                            qqId = bean.getNleeUser().getQqId();
                            // TextUtils.isEmpty is true for both null and "", so either shows
                            // "未绑定" (not bound); anything else shows "已绑定" (bound).
                            if (TextUtils.isEmpty(qqId)) {
                                tv_qq.setText("未绑定");
                            } else {
                                tv_qq.setText("已绑定");
                            }

                            if (TextUtils.isEmpty(wxId)) {
                                tv_wx.setText("未绑定");
                            } else {
                                tv_wx.setText("已绑定");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    /**
     * Reuses the pop_logout dialog layout; here it asks whether to log out.
     */
    private void showQQ() {
        View view = LayoutInflater.from(AccountSafeActivity.this).inflate(R.layout.pop_logout, null);
        final Dialog bgSetDialog = DialogUtils.showCenterDialog(AccountSafeActivity.this, view);

        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_agree = (TextView) view.findViewById(R.id.tv_agree);
        TextView close_pop = (TextView) view.findViewById(R.id.close_pop);

        tv_text.setText("确认退出登录吗?");

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the log-off path in WriteOffActivity: close the dialog, call exit,
                // clear the stored user, then open LoginActivity.
                bgSetDialog.dismiss();
                AppManager.getAppManager().exit();
                UserManager.clearUserInfo(AccountSafeActivity.this);
                Intent intent = new Intent(AccountSafeActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });

        close_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();

            }
        });
    }

    /**
     * The prompt is chosen from wxId when the dialog opens: it asks to bind when wxId is empty and
     * to unbind otherwise.
     */
    private void showWx() {
        View view = LayoutInflater.from(AccountSafeActivity.this).inflate(R.layout.pop_logout, null);
        final Dialog bgSetDialog = DialogUtils.showCenterDialog(AccountSafeActivity.this, view);

        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_agree = (TextView) view.findViewById(R.id.tv_agree);
        TextView close_pop = (TextView) view.findViewById(R.id.close_pop);

        if (TextUtils.isEmpty(wxId)) {
            tv_text.setText("确认绑定当前微信号吗?");
        } else {
            tv_text.setText("确认解绑当前微信号吗?");
        }

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // wxId is checked again at click time, so the action follows the value at that
                // moment, which may have changed since the dialog opened if getData completed in
                // between.
                if (TextUtils.isEmpty(wxId)) {
                    wxLogin();
                } else {
                    getUnBindWx();
                }

                // The dialog is dismissed after the bind or unbind call has been started; neither
                // call blocks.
                bgSetDialog.dismiss();
            }
        });

        close_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();

            }
        });
    }

    /**
     * Only the "wechatCode" message is handled, and its data is passed to getBindWx; all other
     * messages are ignored. ThreadMode.MAIN delivers the event on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(EventUtil msg) {
        //接收到分发的事件
        switch (msg.getMsg()) {
            case "wechatCode":
                //获取微信code
                getBindWx(msg.getData());
                break;
        }
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // If the SDK api object is null, nothing happens and no message is shown.
        if (ConfigureUtils.getApi() != null) {
            if (!ConfigureUtils.getApi().isWXAppInstalled()) {
                ToastUtil.showToast("您的设备未安装微信客户端");
            } else {
                // The request asks for the snsapi_userinfo scope with state "wx_cc". sendReq
                // returns nothing here, and the result arrives later as the event handled by
                // onEvent.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wx_cc";
                ConfigureUtils.getApi().sendReq(req);
            }
        }
    }

    /**
     * openId holds whatever data the event carried. It is sent as
     * {"body":{"nleeUser":{"wxId":openId}}}.
     */
    private void getBindWx(String openId) {
        JSONObject jsonObject = new JSONObject();
        try {
            //创建json对象
            JSONObject jsonBody = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("wxId", openId);
            jsonBody.put("nleeUser", jsonObject2);
            jsonObject.put("body", jsonBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getBindWx(params)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call,
                                           Response<CodeBean> response) {
                        CodeBean bean = response.body();
                        if (bean == null) {
                            return;
                        }
                        // Only code 200 gives feedback and calls getData to refresh wxId and the
                        // labels; any other code is silent.
                        if (bean.getCode() == 200) {
                            ToastUtil.showToast("绑定成功");
                            getData();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    /**
     * Sends only the public parameters and no WeChat id.
     */
    private void getUnBindWx() {
        String params = RSAUtils.getEntryData(RetrofitManager.addPublicParams(new JSONObject()));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getUnBindWx(params)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call,
                                           Response<CodeBean> response) {
                        CodeBean bean = response.body();
                        if (bean == null) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            ToastUtil.showToast("解绑成功");
                            // The refresh updates wxId, so the next showWx offers binding again if
                            // the server now reports it empty.
                            getData();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

}
