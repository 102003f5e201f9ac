/*
 * Hosts two record tabs, gold first and stones second, in a ViewPager tied to a TabLayout.
 * initView fills the titles and fragments in matching order and connects the pager to the tabs. It
 * then gives each tab a custom view whose text is dark and bold when selected and grey and normal
 * otherwise. The tab listener keeps that styling in step with the selection and moves the pager to
 * the chosen page.
 */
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
import com.torsalio.wallpaper.fragment.record.GoldFragment;
import com.torsalio.wallpaper.fragment.record.StoneFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */
public class TransactionRecordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();


    @Override
    protected int initLayout() {
        return R.layout.activity_transaction_record;
    }

    @Override
    protected void initView() {
        tvTitle.setText("交易记录");


        listTitle.add("金币");
        listTitle.add("石头");

        // Each fragment gets its own constructor argument. The list order must match listTitle so
        // that titles line up with pages.
        fragmentList.add(new GoldFragment(0));
        fragmentList.add(new StoneFragment(2));
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(getSupportFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Runs after setupWithViewPager because that call creates the tabs that setIndicatorStyle
        // looks up by index.
        setIndicatorStyle(adapter);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {

            // Back only finishes the activity.
            case R.id.iv_back: {
                finish();
            }
            default:
                break;
        }

    }


    private void setIndicatorStyle(HomeFragmentAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.tab_layout_item);
            TextView textTab = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_select);
            // Only the first tab starts in the selected style, which matches the pager opening on
            // page 0.
            if (i != 0) {
                textTab.setText(listTitle.get(i));
                textTab.setTextColor(Color.parseColor("#A2A2A2"));
                textTab.setTypeface(null, Typeface.NORMAL);
            } else {
                textTab.setTextColor(Color.parseColor("#333333"));
                textTab.setText(listTitle.get(i));
                textTab.setTypeface(null, Typeface.BOLD);
            }
        }
        // setupWithViewPager also selects tabs as the pager is swiped, so these callbacks restyle
        // the tabs on swipes as well as on taps.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(true);
                TextView textTab = tab.getCustomView().findViewById(R.id.tab_select);
                textTab.setTextColor(Color.parseColor("#333333"));
                textTab.setTypeface(null, Typeface.BOLD);

                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(false);
                TextView textTab = tab.getCustomView().findViewById(R.id.tab_select);
                textTab.setTextColor(Color.parseColor("#A2A2A2"));
                textTab.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
