package com.torsalio.wallpaper.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager with their tab titles, matched by index. Only the page on screen is
 * resumed, so a lazy page loads when it is first shown.
 */
public class HomeFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;
    private final List<String> listTitle;

    public HomeFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<String> listTitle) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.listTitle = listTitle;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return listTitle.get(position);
    }
}
