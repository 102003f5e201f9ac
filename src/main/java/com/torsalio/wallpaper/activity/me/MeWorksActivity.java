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
import com.torsalio.wallpaper.fragment.works.WorksHeadFragment;
import com.torsalio.wallpaper.fragment.works.WorksPapperFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's own works in two tabs, wallpapers then avatars, each page backed by its own
 * fragment.
 */
public class MeWorksActivity extends BaseActivity {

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
        tvTitle.setText("我的作品");

        // Titles and fragments are paired by index, so add both in the same order and keep the
        // lists the same length.
        listTitle.add("壁纸");
        listTitle.add("头像");
        fragmentList.add(new WorksPapperFragment());
        fragmentList.add(new WorksHeadFragment());
        HomeFragmentAdapter squareAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(squareAdapter);
        // Tabs exist only after this call, so custom tab views can be set only afterwards.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Must follow setupWithViewPager; called earlier, getTabAt would return null and the loop
        // would throw.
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
     * Sets a custom layout on every tab. The first tab is styled as selected (dark, bold), the
     * rest as unselected (grey, normal). The listener keeps that styling in step with the current
     * tab.
     */
    private void setIndicatorStyle(HomeFragmentAdapter squareAdapter) {
        // Loops over adapter pages and reads listTitle by the same index, so listTitle must not be
        // shorter than the page count.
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
                // Keeps the pager on the page of the tab just tapped.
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
        return R.layout.activity_me_works;
    }
}
