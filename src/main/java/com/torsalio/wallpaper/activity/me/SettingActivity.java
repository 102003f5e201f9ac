/*
 * Opens the account safety, password, black list and account deletion screens, lets the user mail
 * or copy the support address, and shows the app version. Views are reached partly through
 * ActivitySettingBinding and partly by findViewById. One onClick switch serves every registered
 * view. Logout goes through a confirm dialog built in showLogout.
 */
package com.torsalio.wallpaper.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.login.LoginActivity;
import com.torsalio.wallpaper.activity.login.PwdChangeActivity;
import com.torsalio.wallpaper.activity.login.WriteOffActivity;
import com.torsalio.wallpaper.app.AppManager;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.databinding.ActivitySettingBinding;
import com.torsalio.wallpaper.databinding.PopLogoutBinding;
import com.torsalio.wallpaper.utils.AppUtils;
import com.torsalio.wallpaper.utils.CopyUtil;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

/**
 * 设置: account safety, password, black list, account deletion, the contact e-mail, the version
 * and logging out.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The label, the mail intent and the copy action all use this, so changing it here changes all
     * three.
     */
    private static final String EMAIL = "support@contact.example";

    private ActivitySettingBinding binding;

    @Override
    protected int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // The first child of android.R.id.content is the root of the inflated layout, so this line
        // must run after the content view is set.
        binding = ActivitySettingBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("设置");
        binding.tvEmail.setText(EMAIL);
        binding.tvVersion.setText(AppUtils.getVersionName(this));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_safe).setOnClickListener(this);
        findViewById(R.id.ll_black).setOnClickListener(this);
        binding.llPwd.setOnClickListener(this);
        binding.llCannel.setOnClickListener(this);
        binding.tvEmail.setOnClickListener(this);
        binding.tvCopy.setOnClickListener(this);
        binding.tvLoginout.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_safe:
                IntentUtil.overlay(this, AccountSafeActivity.class);
                break;
            case R.id.ll_black:
                IntentUtil.overlay(this, MeBlackListActivity.class);
                break;
            case R.id.ll_pwd:
                IntentUtil.overlay(this, PwdChangeActivity.class);
                break;
            case R.id.ll_cannel:
                IntentUtil.overlay(this, WriteOffActivity.class);
                break;
            case R.id.tv_email:
                // ACTION_SENDTO with a bare "mailto:" URI matches only mail apps. The address goes
                // into EXTRA_EMAIL as an array because that extra takes a String[].
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{EMAIL});
                // Without this check, startActivity would throw ActivityNotFoundException on a
                // device with no mail app. On such a device the tap does nothing.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                break;
            case R.id.tv_copy:
                CopyUtil.copy(this, EMAIL);
                ToastUtil.showToast("已复制到粘贴板");
                break;
            case R.id.tv_loginout:
                showLogout();
                break;
        }
    }

    /**
     * Confirm dialog. Agreeing logs out of IM, closes every screen, clears the stored user and
     * opens LoginActivity.
     */
    private void showLogout() {
        // The dialog view is inflated fresh on each call, so every tap on logout builds a new
        // dialog with new listeners.
        PopLogoutBinding popBinding = PopLogoutBinding.inflate(getLayoutInflater());
        final Dialog bgSetDialog = DialogUtils.showCenterDialog(this, popBinding.getRoot());
        popBinding.tvText.setText("确认退出登录吗?");
        popBinding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                // Both callbacks are empty, so the lines below run at once without waiting for the
                // IM result, and an IM error is ignored.
                TUILogin.logout(new TUICallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                    }
                });
                AppManager.getAppManager().exit();
                // The stored user is cleared before LoginActivity is started.
                UserManager.clearUserInfo(SettingActivity.this);
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
            }
        });
        // Cancelling only closes the dialog; nothing is logged out or cleared.
        popBinding.closePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
    }
}
