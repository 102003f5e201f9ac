/*
 * Shows a screen titled 人气作者 with two tabs, 壁纸 and 头像, each backed by a PopAuthorFragment built
 * with 0 or 1 and paged by a ViewPager. initView builds the title list and the fragment list in
 * matching order and hands both to HomeFragmentAdapter. It then links the TabLayout to the pager
 * and gives each tab a custom layout whose text is bold #333333 when selected and normal #A2A2A2
 * otherwise. The back button closes the activity.
 */
package com.torsalio.wallpaper.activity.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.adapter.HomeFragmentAdapter;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.fragment.home.PopAuthorFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 人气作者
 */
public class AuthorMoreActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Fragments and titles are matched by index: setIndicatorStyle reads listTitle.get(i) for tab
     * i, so both lists must be filled in the same order.
     */
    private List<Fragment>  fragmentList =  new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_author_more;
    }

    @Override
    protected void initView() {
        tvTitle.setText("人气作者");
        listTitle.add("壁纸");
        listTitle.add("头像");
        PopAuthorFragment chartFragment = new PopAuthorFragment(0);
        PopAuthorFragment articleFragment = new PopAuthorFragment(1);
        fragmentList.add(chartFragment);
        fragmentList.add(articleFragment);
        HomeFragmentAdapter fragmentAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(fragmentAdapter);
        // setupWithViewPager creates one tab per adapter page, so it must run before
        // setIndicatorStyle, which looks the tabs up by index.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0);
        setIndicatorStyle(fragmentAdapter);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Starts tab 0 in the selected style and every other tab in the unselected style, matching the
     * initial page 0; the listener then swaps the two styles as the selection moves.
     */
    private void setIndicatorStyle(HomeFragmentAdapter adapter) {
        // 绑定自定义tab布局
        int tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_layout_item); // 自己写的tab布局

            // The custom layout replaces the tab's default label, so the title has to be set on
            // its own TextView here.
            TextView tabTextView = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_select);
            if (i != 0) {
                tabTextView.setText(listTitle.get(i));
                tabTextView.setTextColor(Color.parseColor("#A2A2A2"));
                tabTextView.setTypeface(null, Typeface.NORMAL);
            } else {
                tabTextView.setTextColor(Color.parseColor("#333333"));
                tabTextView.setText(listTitle.get(i));
                tabTextView.setTypeface(null, Typeface.BOLD);
            }
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(true);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_select);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTypeface(null, Typeface.BOLD);
                // Moves the pager to the page of the tapped tab.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(false);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_select);
                textView.setTextColor(Color.parseColor("#A2A2A2"));
                textView.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
