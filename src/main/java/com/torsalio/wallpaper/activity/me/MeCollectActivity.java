package com.torsalio.wallpaper.activity.me;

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
import com.torsalio.wallpaper.fragment.collect.CollectHeadFragment;
import com.torsalio.wallpaper.fragment.collect.CollectPapperFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's collected items in two tabs, wallpapers then avatars, each page backed by its
 * own fragment.
 */
public class MeCollectActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();

    @Override
    protected void initView() {
        tvTitle.setText("我的收藏");

        // Titles and fragments are paired by index, so both lists must be filled in the same order
        // and keep the same length.
        listTitle.add("壁纸");
        listTitle.add("头像");
        fragmentList.add(new CollectPapperFragment());
        fragmentList.add(new CollectHeadFragment());
        HomeFragmentAdapter squareAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(squareAdapter);
        // This creates the tabs from the adapter, so any per-tab styling has to come after this
        // call.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Must stay after setupWithViewPager: before it there are no tabs and getTabAt would
        // return null.
        setIndicatorStyle(squareAdapter);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    /**
     * Replaces each tab's view with a custom layout. Tab 0 starts dark and bold as the selected
     * page, the others grey and normal. The listener below then swaps these two styles as the
     * selection moves.
     */
    private void setIndicatorStyle(HomeFragmentAdapter squareAdapter) {
        // One tab per adapter page; listTitle.get(i) relies on listTitle having at least as many
        // entries as the adapter has pages.
        for (int i = 0; i < squareAdapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.tab_layout_item);
            TextView textView = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_select);
            if (i != 0) {
                textView.setText(listTitle.get(i));
                textView.setTextColor(Color.parseColor("#A2A2A2"));
                textView.setTypeface(null, Typeface.NORMAL);
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setText(listTitle.get(i));
                textView.setTypeface(null, Typeface.BOLD);
            }
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(true);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_select);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTypeface(null, Typeface.BOLD);
                // Moves the pager to match a tapped tab.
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

    @Override
    protected int initLayout() {
        return R.layout.activity_me_collect;
    }
}
