/*
 * Hosts a two-page messages screen, with notices and conversations, and opens a fixed group chat
 * from the friends icon. initView builds the pager and opens on the conversation page.
 * setIndicatorStyle then replaces the tab strip's listeners with one that checks the user's
 * phone-binding state before letting a tab change go through. onLazyLoad reads bindPhone from the
 * saved user, and each tab selection reads it again, so the check uses the latest stored user.
 */
package com.torsalio.wallpaper.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.login.BindPhoneActivity;
import com.torsalio.wallpaper.activity.login.LoginActivity;
import com.torsalio.wallpaper.adapter.HomeFragmentAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseFragment;
import com.torsalio.wallpaper.fragment.notice.MeNoticeFragment;
import com.torsalio.wallpaper.utils.EventUtil;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();
    /**
     * Three states: null when no user is stored, otherwise the user's bind-phone flag. The tab
     * listener handles null, true and false differently.
     */
    Boolean bindPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_b;
    }

    @Override
    protected void initView() {
        listTitle.add("通知");
        listTitle.add("消息");
        fragmentList.add(new MeNoticeFragment());
        fragmentList.add(new TUIConversationFragment());
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(getChildFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Starts on index 1, the conversation list, which setIndicatorStyle also styles as the
        // selected tab.
        viewPager.setCurrentItem(1);
        setIndicatorStyle(adapter);

    }

    @Override
    public void onLazyLoad() {
        if (UserManager.getUser(mActivity) != null) {
            bindPhone = UserManager.getUser(mActivity).isBindPhone();
        }
    }

    @OnClick({R.id.iv_friends})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_friends:
                // Both a successful join and the already-a-member error open the same group chat,
                // with chatType 2 and the group id as chatId. Any other error code leaves the user
                // on this screen with no message.
                V2TIMManager.getInstance().joinGroup("@TGS#3QROUWVOG", "", new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("chatType", 2);
                        bundle.putString("chatId", "@TGS#3QROUWVOG");
                        TUICore.startActivity("TUIGroupChatActivity", bundle);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // 10013: already a member of the group
                        if (code == 10013) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("chatType", 2);
                            bundle.putString("chatId", "@TGS#3QROUWVOG");
                            TUICore.startActivity("TUIGroupChatActivity", bundle);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Both labels stay black; only weight and size mark the selection: bold 20 for tab 1, normal
     * 18 for the other.
     */
    private void setIndicatorStyle(HomeFragmentAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.tab_layout_item);
            TextView textView = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_select);
            if (i == 1) {
                textView.setTextColor(Color.parseColor("#000000"));
                textView.setText(listTitle.get(i));
                textView.setTypeface(null, Typeface.BOLD);
                textView.setTextSize(20);
            } else {
                textView.setText(listTitle.get(i));
                textView.setTextColor(Color.parseColor("#000000"));
                textView.setTypeface(null, Typeface.NORMAL);
                textView.setTextSize(18);
            }
        }
        // setupWithViewPager's own listener would move the pager past the gate below.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (UserManager.getUser(mActivity) != null) {
                    bindPhone = UserManager.getUser(mActivity).isBindPhone();
                }
                // Switching pages here is gated. null opens LoginActivity, true opens
                // BindPhoneActivity, and both put the selection back on the pager's page; only
                // false, or that page itself, restyles the tab and moves the pager.
                if (tab.getPosition() != viewPager.getCurrentItem() && bindPhone == null) {
                    IntentUtil.overlay(mActivity, LoginActivity.class);
                    tabLayout.getTabAt(viewPager.getCurrentItem()).select();
                } else if (tab.getPosition() != viewPager.getCurrentItem() && bindPhone) {
                    IntentUtil.overlay(mActivity, BindPhoneActivity.class);
                    tabLayout.getTabAt(viewPager.getCurrentItem()).select();
                } else {
                    tab.getCustomView().findViewById(R.id.tab_select).setSelected(true);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_select);
                    textView.setTextColor(Color.parseColor("#000000"));
                    textView.setTypeface(null, Typeface.BOLD);
                    viewPager.setCurrentItem(tab.getPosition());
                    textView.setTextSize(20);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(false);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_select);
                textView.setTextColor(Color.parseColor("#000000"));
                textView.setTypeface(null, Typeface.NORMAL);
                textView.setTextSize(18);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Receives EventUtil events on the main thread; the body is empty, so every event is dropped
     * here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUtil event) {

    }
}
