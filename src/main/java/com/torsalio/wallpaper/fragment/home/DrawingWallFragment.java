/*
 * Hosts four swipeable child pages under a tab bar, where each tab draws its own label view.
 * initView builds the title list and the fragment list in the same order and hands both to
 * HomeFragmentAdapter on the child fragment manager. It then links the TabLayout to the ViewPager
 * and calls setIndicatorStyle to swap in the custom tab views. The tab listener keeps the bold
 * text and selected state of the labels matched to the current page.
 */
package com.torsalio.wallpaper.fragment.home;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.adapter.HomeFragmentAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.HomeTypeBean;
import com.torsalio.wallpaper.fragment.home.draw.PictureEmojiFragment;
import com.torsalio.wallpaper.fragment.home.draw.PictureHeadFragment;
import com.torsalio.wallpaper.fragment.home.draw.PictureOriginalFragment;
import com.torsalio.wallpaper.fragment.home.draw.PicturePaperFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class DrawingWallFragment extends BaseLazyLoadFragment {
    /**
     * Fragments shown by the pager, matched by index with listTitle.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<HomeTypeBean.ImageStoreConfigListBean> dataDTOList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    CommonAdapter commonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drawing_wall;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    protected void initView() {
        // Titles and fragments are paired by index, so both lists must keep the same order and the
        // same length.
        listTitle.add("原创");
        listTitle.add("壁纸");
        listTitle.add("头像");
        listTitle.add("表情包");
        fragmentList.add(new PictureOriginalFragment("最新"));
        fragmentList.add(new PicturePaperFragment());
        fragmentList.add(new PictureHeadFragment());
        fragmentList.add(new PictureEmojiFragment());

        HomeFragmentAdapter adapter = new HomeFragmentAdapter(getChildFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // With a limit of 4, each of the four pages stays in memory once created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(4);
        // Must run after setupWithViewPager, because that call creates the tabs that getTabAt
        // reads. If it ran earlier, getTabAt would return null for these positions.
        setIndicatorStyle(adapter);
    }

    /**
     * Gives each tab the custom label layout and makes the first tab bold and selected, matching
     * page 0, which is opened first. It then installs the listener that moves this style as the
     * selection changes.
     */
    private void setIndicatorStyle(HomeFragmentAdapter homeFragmentAdapter) {
        for (int i = 0; i < homeFragmentAdapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.tab_layout_item_wall);
            TextView textView = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_select);
            if (i == 0) {
                textView.setText(listTitle.get(i));
                textView.setTypeface(null, Typeface.BOLD);
                textView.setSelected(true);
            } else {
                textView.setText(listTitle.get(i));
                textView.setTypeface(null, Typeface.NORMAL);
                textView.setSelected(false);
            }
        }
        // Besides restyling the label, selecting a tab sets the pager to that tab's position.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(true);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_select);
                textView.setTypeface(null, Typeface.BOLD);
                viewPager.setCurrentItem(tab.getPosition());
                textView.setSelected(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(true);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_select);
                textView.setTypeface(null, Typeface.NORMAL);
                textView.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

}
