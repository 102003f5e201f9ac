/*
 * Runs the sign-in screen: phone and password login, plus WeChat and QQ sign-in, each blocked by a
 * toast until the agreement box sets isAgree. Each request builds a {"body":{"nleeUser":{...}}}
 * JSON object, passes it through RetrofitManager.addPublicParams and RSAUtils.getEntryData, and
 * sends the resulting string with RequestApi. Password login, and social logins whose reply has
 * isBindPhone false, go on to IMLogin. IMLogin fetches a user signature, logs in through TUILogin,
 * and only on success saves UserInfos and opens MainActivity. WeChat results arrive as a
 * "wechatCode" EventUtil and QQ results through listener; both feed wxLogin, which reads the
 * loginType field recorded when the button was tapped.
 */
package com.torsalio.wallpaper.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsalio.wallpaper.MainActivity;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.WebViewActivity;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.UserBean;
import com.torsalio.wallpaper.bean.UserInfos;
import com.torsalio.wallpaper.bean.UserSigBean;
import com.torsalio.wallpaper.bean.WxLoginBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.CopyUtil;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.EventUtil;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.PreferencesUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    /**
     * QQ SDK instance, replaced on every openQQ call; listener reads it for the token, so it only
     * holds a usable value after openQQ has run.
     */
    private static Tencent mTencent;
    /**
     * Static and returned by getApi; it is created in initData and stays null until then, in which
     * case openWeChat does nothing.
     */
    private static IWXAPI mApi;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Mirrors ivCheck's selected state; it starts false, so every login button only shows the
     * agreement toast until the box is tapped.
     */
    private boolean isAgree;
    Bundle bundle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Server user record shared by login, wxLogin and IMLogin; IMLogin and its success callback
     * read it, so it must be set before IMLogin is called.
     */
    UserBean.NleeUserBean userBean;
    /**
     * 1 after the WeChat button and 2 after the QQ button, 0 before either; wxLogin sends it to
     * the server and uses it to choose how UserInfos is built.
     */
    private int loginType;

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        tvTitle.setText("账号登录");
        try {
            // getMethod throws NoSuchMethodException rather than returning null, so where the
            // method is absent the catch below runs and autofill for the phone field is left
            // unchanged.
            if (View.class.getMethod("setImportantForAutofill", int.class)!= null){
                edtPhone.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        edtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the password field is watched, so an empty phone with password "a" still
                // enables the button; clearing the password disables it and greys it again.
                if (!TextUtils.isEmpty(s)) {
                    tvLogin.setEnabled(true);
                    tvLogin.setBackground(getDrawable(R.drawable.bg_common_25));
                    tvLogin.setTextColor(Color.parseColor("#333333"));
                } else {
                    tvLogin.setEnabled(false);
                    tvLogin.setBackground(getDrawable(R.drawable.bg_cannel));
                    tvLogin.setTextColor(Color.parseColor("#ffa2a2a2"));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Runs on each initData and replaces the static mApi that getApi hands out.
        mApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true); //注册到微信
        mApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUtil event) {
        // Only "wechatCode" is handled; its data becomes the wxId sent by wxLogin together with
        // the loginType recorded at tap time. Other messages are ignored.
        switch (event.getMsg()) {
            case "wechatCode":
                wxLogin(event.getData());
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_check, R.id.show_service, R.id.tv_register,
            R.id.wx_login, R.id.qq_login, R.id.tv_login, R.id.tv_forget, R.id.tv_1, R.id.tv_2})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_check:
                // Flips the selected state and sets isAgree to the new state in the same branch,
                // so the flag follows what the checkbox shows.
                if (ivCheck.isSelected()) {
                    isAgree = false;
                    ivCheck.setSelected(false);
                } else {
                    isAgree = true;
                    ivCheck.setSelected(true);
                }
                break;
            case R.id.show_service:
                showService();
                break;
            case R.id.wx_login:
                // loginType is written before the agreement check, so it records the tapped button
                // even when the toast blocks the login.
                loginType = 1;
                if (!isAgree) {
                    ToastUtil.showToast("请点击下方用户协议和隐私政策");
                } else {
                    openWeChat();
                }
                break;
            case R.id.qq_login:
                loginType = 2;
                if (!isAgree) {
                    ToastUtil.showToast("请点击下方用户协议和隐私政策");
                } else {
                    openQQ();
                }
                break;
            case R.id.tv_register:
                IntentUtil.overlay(this, RegisterActivity.class);
                break;
            case R.id.tv_login:
                if (!isAgree) {
                    ToastUtil.showToast("请点击下方用户协议和隐私政策");
                } else {
                    login();
                }
                break;
            case R.id.tv_forget:
                IntentUtil.overlay(this, PwdChangeActivity.class);
                break;
            case R.id.tv_1:
                // A fresh Bundle per tap, stored in the field and passed to WebViewActivity with
                // the page title and URL under the keys title and web_view_url.
                bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("web_view_url", "http://wallpaper-app.example/yonghu_xmbz.html");
                IntentUtil.overlay(this, WebViewActivity.class, bundle);
                break;
            case R.id.tv_2:
                bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("web_view_url", "http://wallpaper-app.example/yinsi_xmbz.html");
                IntentUtil.overlay(this, WebViewActivity.class, bundle);
                break;
        }
    }

    private void showService() {
        // Inflated with a null parent and handed to DialogUtils.showCenterDialog; the three
        // controls are looked up in this same layout, and each handler dismisses the dialog before
        // acting.
        View layout = LayoutInflater.from(LoginActivity.this).inflate(R.layout.pop_connect, null);
        Dialog bgSetDialog = DialogUtils.showCenterDialog(this, layout);
        TextView copy = (TextView) layout.findViewById(R.id.tv_copy);
        TextView email = (TextView) layout.findViewById(R.id.tv_email);
        ImageView close = (ImageView) layout.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
            }
        });
        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@wallpaper-app.example"});
                // resolveActivity returns null when no app handles a mailto: SENDTO intent; the
                // tap then only closes the dialog, and startActivity cannot throw
                // ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
                CopyUtil.copy(LoginActivity.this, "support@wallpaper-app.example");
                ToastUtil.showToast("已复制到粘贴板");
            }
        });
    }

    private void login() {
        // The loading dialog opened here is dismissed on each outcome: in onResponse for a null
        // body or a non-200 code, in onFailure, or in IMLogin's callbacks.
        mMiniLoadingDialog.show();
        JSONObject parm = new JSONObject();
        JSONObject body = null;
        JSONObject nleeUser = null;
        try {
            body = new JSONObject();
            nleeUser = new JSONObject();
            // trim strips surrounding spaces, so a phone typed as " 138 " is sent as "138"; the
            // same applies to the password.
            nleeUser.put("phone", edtPhone.getText().toString().trim());
            nleeUser.put("password", edtPwd.getText().toString().trim());
            body.put("nleeUser", nleeUser);
            parm.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Public params are added before getEntryData runs, and the resulting string is the only
        // argument getLogin receives.
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(parm));
        RetrofitManager.getInstance().createReq(RequestApi.class).getLogin(entryData).enqueue(new Callback<UserBean>() {
            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                UserBean userBean = response.body();
                if (userBean == null) {
                    mMiniLoadingDialog.dismiss();
                    return;
                }
                // Stored before the code check, so a non-200 reply still overwrites the shared
                // userBean.
                LoginActivity.this.userBean = userBean.getNleeUser();
                // Only code 200 goes on to IMLogin, which keeps the dialog open; any other code
                // closes it and shows the server's resMsg.
                if (userBean.getCode() == 200) {
                    IMLogin();
                } else {
                    mMiniLoadingDialog.dismiss();
                    ToastUtil.showToast(userBean.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable t) {
                mMiniLoadingDialog.dismiss();
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * Second stage of a login: sends userBean's invitationCode to getUserSig, then logs into
     * TUILogin with that code as the user id and the returned signature. It needs userBean to be
     * set, because both the request and the success handler read it.
     */
    private void IMLogin() {
        JSONObject parm = new JSONObject();
        JSONObject body = null;
        JSONObject nleeUser = null;
        try {
            body = new JSONObject();
            nleeUser = new JSONObject();
            nleeUser.put("invitationCode", userBean.getInvitationCode());
            body.put("nleeUser", nleeUser);
            parm.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("Bizhi", parm.toString());
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(parm));
        Call<UserSigBean> userSig = RetrofitManager.getInstance().createReq(RequestApi.class).getUserSig(entryData);
        Log.e("Bizhi", entryData.toString());
        userSig.enqueue(new Callback<UserSigBean>() {
            @Override
            public void onResponse(Call<UserSigBean> call, Response<UserSigBean> response) {
                UserSigBean userSigBean = response.body();
                if (userSigBean == null) {
                    mMiniLoadingDialog.dismiss();
                    return;
                }
                if (userSigBean.getCode() == 200) {
                    // The signature is saved under key_im before TUILogin.login is attempted, so
                    // it stays stored even if that login then fails.
                    PreferencesUtil.putString(LoginActivity.this, "key_im", userSigBean.getUserSig());
                    // The saved user and the move to MainActivity happen only in onSuccess;
                    // onError shows the message and leaves the screen open.
                    TUILogin.login(LoginActivity.this, 1600041242, userBean.getInvitationCode(), userSigBean.getUserSig(), new TUICallback() {
                        @Override
                        public void onError(int i, String s) {
                            mMiniLoadingDialog.dismiss();
                            Log.e("zzz", i + "" + s);
                            ToastUtil.showToast(s);
                        }

                        @Override
                        public void onSuccess() {
                            mMiniLoadingDialog.dismiss();
                            // A new UserInfos is filled from ten userBean fields; openid and
                            // bindPhone are not set here.
                            UserInfos userInfos = new UserInfos();
                            userInfos.setOnlyId(userBean.getOnlyId());
                            userInfos.setSessionId(userBean.getSessionId());
                            userInfos.setPhone(userBean.getPhone());
                            userInfos.setInvitationCode(userBean.getInvitationCode());
                            userInfos.setHeadImg(userBean.getHeadImg());
                            userInfos.setZhifubao(userBean.getZhifubao());
                            userInfos.setZfbName(userBean.getZfbName());
                            userInfos.setSex(userBean.getSex());
                            userInfos.setUserName(userBean.getUserName());
                            userInfos.setBirthDay(userBean.getBirthDay());
                            UserManager.saveUser(LoginActivity.this, userInfos);
                            // Finishing after starting MainActivity removes the login screen from
                            // the back stack.
                            IntentUtil.overlay(LoginActivity.this, MainActivity.class);
                            finish();
                        }
                    });
                } else {
                    mMiniLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UserSigBean> call, Throwable t) {
                mMiniLoadingDialog.dismiss();
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * Shared by WeChat and QQ: wxId is the value from the "wechatCode" event or the QQ openid from
     * listener, and loginType tells the server which one it is. It dismisses the dialog as soon as
     * any reply arrives; if IMLogin follows, IMLogin dismisses it again in its own callbacks.
     */
    private void wxLogin(String wxId) {
        mMiniLoadingDialog.show();
        JSONObject parm = new JSONObject();
        JSONObject body = null;
        JSONObject nleeUser = null;
        try {
            body = new JSONObject();
            nleeUser = new JSONObject();
            nleeUser.put("wxId", wxId);
            nleeUser.put("loginType", loginType);
            body.put("nleeUser", nleeUser);
            parm.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(parm));
        RetrofitManager.getInstance().createReq(RequestApi.class).getWxLogin(entryData).enqueue(new Callback<WxLoginBean>() {
            @Override
            public void onResponse(Call<WxLoginBean> call, Response<WxLoginBean> response) {
                mMiniLoadingDialog.dismiss();
                WxLoginBean wxLoginBean = response.body();
                if (wxLoginBean == null) {
                    return;
                }
                if (wxLoginBean.getCode() == 200) {
                    // Replaced only on code 200, since the IMLogin call below reads it.
                    userBean = wxLoginBean.getNleeUser();
                    // A true isBindPhone ends the login here without IMLogin; false goes on to
                    // IMLogin to get the IM signature.
                    if (wxLoginBean.isBindPhone()) {
                        UserInfos userInfos;
                        // WeChat builds a new UserInfos from the reply, using wxId as the openid;
                        // QQ reuses the record the listener saved from the QQ profile, so for
                        // loginType 2 that save must happen before this call.
                        if (loginType == 1) {
                            userInfos=new UserInfos();
                            userInfos.setUserName(userBean.getUserName());
                            userInfos.setHeadImg(userBean.getHeadImg());
                            userInfos.setOpenid(userBean.getWxId());
                        } else {
                            userInfos = UserManager.getUser(LoginActivity.this);
                        }
                        // In both branches the only added change is bindPhone, which is true here,
                        // before the record is saved.
                        userInfos.setBindPhone(wxLoginBean.isBindPhone());
                        UserManager.saveUser(LoginActivity.this,userInfos);
                        IntentUtil.overlay(LoginActivity.this, MainActivity.class);
                        finish();
                    } else {
                        IMLogin();
                    }
                } else {
                    ToastUtil.showToast(wxLoginBean.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<WxLoginBean> call, Throwable t) {
                mMiniLoadingDialog.dismiss();
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * Returns the static instance from initData, or null if no LoginActivity has run initData yet.
     */
    public static IWXAPI getApi() {
        return mApi;
    }

    private void openWeChat() {
        // With mApi null the tap does nothing and shows no message.
        if (mApi != null) {
            if (!mApi.isWXAppInstalled()) {
                ToastUtil.showToast("您的设备未安装微信客户端");
            } else {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wx_cc";
                // sendReq only hands the request to the WeChat app; nothing in this method waits
                // for its answer.
                mApi.sendReq(req);
            }
        }
    }

    private void openQQ() {
        // A new instance on each tap replaces the static mTencent that listener later uses for
        // setOpenId, setAccessToken and getQQToken.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.torsalio.wallpaper");
        boolean ready = mTencent.isQQInstalled(this);
        if (!ready) {
            ToastUtil.showToast("您的设备未安装QQ客户端");
        } else {
            // With a still valid session, login checks it and answers the listener as a first
            // login does, so the user is stored before wxLogin.
            mTencent.login(this, "get_simple_userinfo", listener);
        }
    }

    /**
     * Receives the QQ login result as a JSONObject, stores the openid and token on mTencent,
     * fetches the nickname and avatar, saves them, and then calls wxLogin with the openid.
     * onError, onCancel and onWarning are empty, so a cancelled QQ login shows no toast and leaves
     * the screen as it was.
     */
    IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            try {
                // getString throws JSONException when a key is absent; that goes to the catch
                // below and stops the chain before wxLogin.
                final String openid = ((JSONObject) o).getString("openid");
                String access_token = ((JSONObject) o).getString("access_token");
                String expires_in = ((JSONObject) o).getString("expires_in");
                // The openid and token must be set on mTencent before getQQToken is read on the
                // next line.
                mTencent.setOpenId(openid);
                mTencent.setAccessToken(access_token, expires_in);
                com.tencent.connect.UserInfo info = new com.tencent.connect.UserInfo(LoginActivity.this, mTencent.getQQToken());
                info.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object data) {
                        JSONObject response = (JSONObject) data;
                        // optString returns an empty string for a missing key, so a profile
                        // without a nickname is still saved and the login continues.
                        String nickName = response.optString("nickname");
                        String icon = response.optString("figureurl");
                        UserInfos userInfos = new UserInfos();
                        userInfos.setHeadImg(icon);
                        userInfos.setUserName(nickName);
                        userInfos.setOpenid(openid);
                        // wxLogin's loginType 2 branch reads this record back through
                        // UserManager.getUser when the reply has isBindPhone true.
                        UserManager.saveUser(LoginActivity.this, userInfos);
                        wxLogin(openid);
                    }

                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onWarning(int i) {

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int i) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11101: request code of the QQ login activity
        if (requestCode == 11101) {
            // Passes the result to the same listener given to mTencent.login, so its onComplete
            // can run from here; super is called for every request code.
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
