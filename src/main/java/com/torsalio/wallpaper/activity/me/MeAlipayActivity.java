/*
 * Binds an Alipay account and real name to the signed-in user. On confirm, initView checks that
 * both fields are non-empty before calling getBind. getBind builds a JSON body, adds the shared
 * parameters, encrypts it with RSAUtils and posts it. Any reply message is shown as a toast, and a
 * 200 reply copies both values into the stored user and closes the screen.
 */
package com.torsalio.wallpaper.activity.me;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.UserInfos;
import com.torsalio.wallpaper.databinding.ActivityMeAlipayBinding;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 绑定支付宝: binds (or changes) the Alipay account and real name that stones go out to.
 */
public class MeAlipayActivity extends BaseActivity {

    private ActivityMeAlipayBinding binding;

    @Override
    protected int initLayout() {
        return R.layout.activity_me_alipay;
    }

    @Override
    protected void initView() {
        // The binding is made from the first child of the content frame, where the activity's
        // layout root sits.
        binding = ActivityMeAlipayBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("绑定支付宝");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is checked before the name, so only the first missing field is
                // reported.
                if (TextUtils.isEmpty(binding.edtZfb.getText().toString().trim())) {
                    ToastUtil.showToast("请输入支付宝账号");
                } else if (TextUtils.isEmpty(binding.edtZfbName.getText().toString().trim())) {
                    ToastUtil.showToast("请输入真实姓名");
                } else {
                    getBind();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Sends body.nleeUser{zhifubao, zfbName}. On 200 the stored user keeps the account, which the
     * stone screens read to choose between binding and showing it.
     */
    private void getBind() {
        // Both values are read again here and captured by the callback, so the stored user gets
        // exactly what was sent, even if the fields change while the request is pending.
        String zhifubao = binding.edtZfb.getText().toString().trim();
        String zfbName = binding.edtZfbName.getText().toString().trim();
        JSONObject params = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject nleeUser = new JSONObject();
            nleeUser.put("zhifubao", zhifubao);
            nleeUser.put("zfbName", zfbName);
            body.put("nleeUser", nleeUser);
            params.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(params));
        RetrofitManager.getInstance().createReq(RequestApi.class).getBind(entryData).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                // A reply with no body, as Retrofit gives for a non-2xx status, ends the handler
                // with no toast, and the screen stays open.
                if (bean == null) {
                    return;
                }
                ToastUtil.showToast(bean.getResMsg());
                if (bean.getCode() == 200) {
                    UserInfos userInfos = UserManager.getUser(MeAlipayActivity.this);
                    userInfos.setZhifubao(zhifubao);
                    userInfos.setZfbName(zfbName);
                    UserManager.saveUser(MeAlipayActivity.this, userInfos);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                // Network or conversion failures show the exception message, and the entered
                // values stay in place for another try.
                ToastUtil.showToast(t.getMessage());
            }
        });
    }
}
