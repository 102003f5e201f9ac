/*
 * Shows the Alipay account and holder name stored on the local user, read once in initView from
 * UserManager. The confirm button opens MeAlipayActivity and finishes this screen, so going back
 * from there skips this read-only view.
 */
package com.torsalio.wallpaper.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.utils.IntentUtil;

/**
 * 已绑定的支付宝账户
 */
public class MeHasAlipayActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_zfb)
    TextView edt_zfb;
    @BindView(R.id.edt_zfb_name)
    TextView edtZfbName;

    @Override
    protected int initLayout() {
        return R.layout.activity_me_has_alipay;
    }

    @Override
    protected void initView() {
        tvTitle.setText("支付宝账户");
        // These values are not reloaded while the screen is open; a changed account shows only
        // when the screen is opened again.
        edt_zfb.setText(UserManager.getUser(this).getZhifubao());
        edtZfbName.setText(UserManager.getUser(this).getZfbName());

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                IntentUtil.overlay(this, MeAlipayActivity.class);
                finish();
                break;
        }
    }
}
