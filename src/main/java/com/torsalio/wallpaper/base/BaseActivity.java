/*
 * Base screen that each subclass goes through. onCreate applies the theme and status-bar styling,
 * creates the loading dialog, registers the activity with AppManager and EventBus and locks
 * portrait. It then calls init, which sets the layout from initLayout, binds views and runs
 * initView and then initData. onDestroy undoes both registrations, onResume checks the network
 * each time the screen returns, and restoredOr lets subclasses reuse fragments that survived a
 * recreation.
 */
package com.torsalio.wallpaper.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.torsalio.wallpaper.app.AppManager;
import com.torsalio.wallpaper.utils.EventUtil;
import com.torsalio.wallpaper.utils.StatusBarUtil;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Built in onCreate before init runs, so initView and initData can already use it.
     */
    protected MiniLoadingDialog mMiniLoadingDialog;

    protected abstract void initData();

    protected abstract void initView();

    @LayoutRes
    protected abstract int initLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XUI.initTheme(this);
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        // 添加Activity到堆栈
        AppManager.getAppManager().addActivity(this);
        /**
         * 注册eventbus
         */
        EventBus.getDefault().register(this);
        //先禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //从后台被带到前台启动时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // A launch that only brought an existing task forward ends here before init, so no
            // layout is set. The EventBus and stack registrations above still happen, and
            // onDestroy undoes them.
            finish();
            return;
        }
        init();
    }

    private void init() {
        // The layout must be set before ButterKnife.bind, which looks views up in it. initView
        // runs before initData so that data code can rely on views that are already set up.
        setContentView(initLayout());
        // 将Activity与ButterKnife绑定，才能使@InjectView等注解生效
        ButterKnife.bind(this);
        //初始化控件
        initView();
        //处理业务逻辑
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 从堆栈中移除
        AppManager.getAppManager().remoteActivity(this);
        // Pairs with the register call in onCreate. This runs even for the early-finish path
        // because that registration came first.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUtil event) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The result is ignored here; the toast is the only effect the user sees.
        checkNet(this);
    }

    /**
     * Returns true only when an active network exists and reports itself available. In every other
     * case a toast is shown and false is returned, including when the connectivity service is
     * null.
     */
    public static boolean checkNet(Context context) {
        boolean ischeck = false;
        ConnectivityManager cwjManager;
        cwjManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cwjManager == null) {
            Toast.makeText(context, "异常", Toast.LENGTH_SHORT).show();
        } else {
            cwjManager.getAllNetworkInfo();
            // No active network info means no connection at all.
            if (cwjManager.getActiveNetworkInfo() == null) {
                ToastUtil.showToast("网络未连接");
            } else if (cwjManager.getActiveNetworkInfo().isAvailable()) {
                ischeck = true;
            } else {
                ToastUtil.showToast("网络不稳定");
            }
        }
        return ischeck;
    }

    /**
     * After a recreation the fragment manager already holds the screen's fragments; the one of
     * fresh's class is used instead of fresh.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T restoredOr(T fresh) {
        // Compares exact runtime classes, so a subclass of fresh's class does not match. The first
        // match in the manager's list wins, and fresh is then discarded.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == fresh.getClass()) {
                return (T) fragment;
            }
        }
        return fresh;
    }

}
