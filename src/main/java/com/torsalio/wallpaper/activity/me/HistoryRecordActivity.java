/*
 * Shows three tabs of history fragments in a ViewPager, each tab using a custom view. A selected
 * tab's text is dark, bold and 20, while the others are grey, normal and 16. initView fills the
 * titles and fragments in the same order so that index i of each list matches tab i, then passes
 * both to the adapter and styles the tabs. initData does nothing.
 */
package com.torsalio.wallpaper.activity.me;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.adapter.HomeFragmentAdapter;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.fragment.history.HistoryEmojiFragment;
import com.torsalio.wallpaper.fragment.history.HistoryHeadFragment;
import com.torsalio.wallpaper.fragment.history.HistoryPaperFragment;

import java.util.ArrayList;
import java.util.List;

public class HistoryRecordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_history_record;
    }

    @Override
    protected void initView() {
        tvTitle.setText("交易记录");

        // Titles and fragments are added in matching order, and the adapter receives both lists
        // together.
        listTitle.add("壁纸");
        listTitle.add("头像");
        listTitle.add("表情包");
        //0 壁纸 1头像 2表情包

        HistoryPaperFragment historyPaperFragment = new HistoryPaperFragment();
        HistoryHeadFragment historyHeadFragment = new HistoryHeadFragment();
        HistoryEmojiFragment historyEmojiFragment = new HistoryEmojiFragment();

        fragmentList.add(historyPaperFragment);
        fragmentList.add(historyHeadFragment);
        fragmentList.add(historyEmojiFragment);

        HomeFragmentAdapter homeFragmentAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), fragmentList, listTitle);

        viewPager.setAdapter(homeFragmentAdapter);

        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // A limit of 4 exceeds the three pages, so every fragment stays loaded once it has been
        // created.
        viewPager.setOffscreenPageLimit(4);

        // Must run after setupWithViewPager, since that call creates the tabs that getTabAt
        // returns.
        setIndicatorStyle(homeFragmentAdapter);

    }

    /**
     * Gives each tab the custom layout and styles tab 0 as selected, matching setCurrentItem(0).
     * It then installs a listener that restyles tabs whenever the selection changes.
     */
    private void setIndicatorStyle(HomeFragmentAdapter homeFragmentAdapter) {
        for(int i = 0; i < homeFragmentAdapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.tab_layout_item);
            TextView tv = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_select);
            if(i != 0){
                tv.setText(listTitle.get(i));
                tv.setTextColor(Color.parseColor("#A2A2A2"));
                tv.setTypeface(null, Typeface.NORMAL);
                tv.setTextSize(16);
            }else{
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setText(listTitle.get(i));
                tv.setTypeface(null, Typeface.BOLD);
                tv.setTextSize(20);
            }
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView().findViewById(R.id.tab_select);
                view.setSelected(true);
                TextView tv = tab.getCustomView().findViewById(R.id.tab_select);
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setTypeface(null, Typeface.BOLD);
                // Moves the pager to the tapped tab's position, so tab taps also switch pages.
                viewPager.setCurrentItem(tab.getPosition());
                tv.setTextSize(20);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView().findViewById(R.id.tab_select);
                view.setSelected(false);
                TextView tv = tab.getCustomView().findViewById(R.id.tab_select);
                tv.setTextColor(Color.parseColor("#A2A2A2"));
                tv.setTypeface(null, Typeface.NORMAL);
                tv.setTextSize(16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    protected void initData() {

    }
}
