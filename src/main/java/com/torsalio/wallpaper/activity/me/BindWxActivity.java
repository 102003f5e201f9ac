/*
 * Screen that only inflates activity_bind_wx; initView and initData are empty, so it shows the
 * layout with no behaviour.
 */
package com.torsalio.wallpaper.activity.me;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.base.BaseActivity;

public class BindWxActivity extends BaseActivity {
    @Override
    protected int initLayout() {
        return R.layout.activity_bind_wx;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

}
