/*
 * Pages through a fixed list of prebuilt views, one page per list entry. Each view is itself the
 * page key.
 */
package com.torsalio.wallpaper.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class HeadDetailAdapter extends PagerAdapter {

    private List<View> viewList;


    public HeadDetailAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each view is added to the container and returned as the key, which isViewFromObject then
        // matches by identity.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
