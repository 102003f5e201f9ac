/*
 * Hosts two child fragments, the posts list and the picture grid, in a ViewPager with a TabLayout
 * above it. initView builds the title and fragment lists in matching order and attaches them to
 * the pager through HomeFragmentAdapter. It then links the tabs to the pager and restyles each tab
 * with a custom view. The tab listener keeps the text styling and the pager page in step with the
 * selected tab. This fragment loads no data itself; each child fetches its own.
 */
package com.torsalio.wallpaper.fragment.me;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.adapter.HomeFragmentAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;

import java.util.ArrayList;
import java.util.List;

public class MeCollectFragment extends BaseLazyLoadFragment {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Index i of this list and of listTitle describe the same page, so both must be filled in the
     * same order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();

    @Override
    protected void initView() {
        // Clearing first keeps the lists at two entries if initView runs again on the same
        // instance.
        listTitle.clear();
        fragmentList.clear();
        listTitle.add("动态");
        listTitle.add("图片");
        fragmentList.add(new MeCollectDyFragment());
        fragmentList.add(new MeCollectPicFragment());

        HomeFragmentAdapter adapter = new HomeFragmentAdapter(getChildFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(adapter);
        // Tabs are created from the adapter's page titles here, so the custom views below can only
        // be set after this call.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // A limit of 3 exceeds the two pages, so neither child is destroyed when the user swipes
        // away.
        viewPager.setOffscreenPageLimit(3);
        setIndicatorStyle(adapter);
    }

    private void setIndicatorStyle(HomeFragmentAdapter adapter) {
        // Tab 0 starts dark and bold because the pager opens on page 0. The other tabs start grey
        // and normal, the same styles the listener applies when the selection changes.
        for (int i = 0; i < adapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.tab_layout_item_collect);
            TextView tabSelect = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_select);
            if (i == 0) {
                tabSelect.setTextColor(Color.parseColor("#333333"));
                tabSelect.setText(listTitle.get(i));
                tabSelect.setTypeface(null, Typeface.BOLD);
                tabSelect.setTextSize(12f);
            } else {
                tabSelect.setText(listTitle.get(i));
                tabSelect.setTextColor(Color.parseColor("#A2A2A2"));
                tabSelect.setTypeface(null, Typeface.NORMAL);
                tabSelect.setTextSize(12f);
            }
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 选中了tab的逻辑
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(true);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_select);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTypeface(null, Typeface.BOLD);
                textView.setTextSize(12f);
                // Moves the pager to the tapped tab's page.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 未选中tab的逻辑
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(true);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_select);
                textView.setTextColor(Color.parseColor("#A2A2A2"));
                textView.setTextSize(12f);
                textView.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Nothing is fetched here; each child fragment does its own first load.
     */
    @Override
    public void onLazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }
}
