/*
 * Hosts four tab fragments in fragment_container behind a tab bar with a middle button. initView
 * builds fragmentList in tab order, configures the tab bar, wires tab picks to showFragment and
 * shows tab 0, while the middle button routes by login state. Permission results are forwarded to
 * the first tab's fragment, which is why aFragment is also kept apart from the list.
 */
package com.torsalio.wallpaper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jpeng.jptabbar.OnTabSelectListener;
import com.torsalio.wallpaper.activity.home.UploadPhotoActivity;
import com.torsalio.wallpaper.activity.login.BindPhoneActivity;
import com.torsalio.wallpaper.activity.login.LoginActivity;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.databinding.ActivityMainBinding;
import com.torsalio.wallpaper.databinding.LayoutJptabbarMiddleViewBinding;
import com.torsalio.wallpaper.fragment.AFragment;
import com.torsalio.wallpaper.fragment.BFragment;
import com.torsalio.wallpaper.fragment.CFragment;
import com.torsalio.wallpaper.fragment.DFragment;
import com.torsalio.wallpaper.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the four tabs (首页, 消息, 排行, 我的) in fragment_container, and the middle button that
 * publishes a post.
 */
public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;
    /**
     * Position in this list is the tab index passed to showFragment, so the order must match the
     * titles and icons given to the tab bar.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Kept separately so onRequestPermissionsResult can reach the first tab's fragment directly.
     */
    private AFragment aFragment;

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Binds to the first child of the content frame, the root of the layout this activity
        // shows, instead of inflating a second copy.
        binding = ActivityMainBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        aFragment = restoredOr(new AFragment());
        fragmentList.add(aFragment);
        fragmentList.add(restoredOr(new BFragment()));
        fragmentList.add(restoredOr(new CFragment()));
        fragmentList.add(restoredOr(new DFragment()));
        View middleView = LayoutJptabbarMiddleViewBinding.inflate(getLayoutInflater()).getRoot();
        binding.tabbar.setTitles(R.string.tab1, R.string.tab2, R.string.tab3, R.string.tab4)
                .setNormalIcons(R.mipmap.icon_one_no, R.mipmap.icon_two_no, R.mipmap.icon_three_no, R.mipmap.icon_four_no)
                .setSelectedIcons(R.mipmap.icon_one_yes, R.mipmap.icon_two_yes, R.mipmap.icon_three_yes, R.mipmap.icon_four_yes)
                .setMiddleView(middleView)
                .generate();
        binding.tabbar.setTabListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                showFragment(index);
            }

            // No user goes to login; a user whose isBindPhone() is true goes to phone binding; any
            // other user goes to photo upload.
            @Override
            public void onClickMiddle(View middleBtn) {
                //发表动态
                if (UserManager.getUser(MainActivity.this) == null) {
                    IntentUtil.overlay(MainActivity.this, LoginActivity.class);
                } else if (UserManager.getUser(MainActivity.this).isBindPhone()) {
                    IntentUtil.overlay(MainActivity.this, BindPhoneActivity.class);
                } else {
                    IntentUtil.overlay(MainActivity.this, UploadPhotoActivity.class);
                }
            }
        });
        // Adds and shows the first tab's fragment on start.
        showFragment(0);
    }

    @Override
    protected void initData() {

    }

    /**
     * A tab's fragment is added the first time it is picked, then only shown and hidden, so each
     * tab keeps its state and loads once.
     */
    private void showFragment(int index) {
        // Example: picking tab 2 for the first time hides every fragment already added, then adds
        // fragment 2, all in one transaction, so only the picked tab is visible once it commits.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragmentList) {
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = fragmentList.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment);
        }
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // switch may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The feed's location request (DynamicFragment) asks through this activity; AFragment turns the
     * answer into "refresh_location".
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is forwarded regardless of requestCode; aFragment is only set in initView,
        // so this depends on initView having run.
        aFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
