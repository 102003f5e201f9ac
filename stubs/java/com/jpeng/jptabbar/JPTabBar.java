// Stand-in for the JPTabBar bottom tab bar (com.jpeng:JPTabBar), which no registry serves. A row of tabs
// (icon if given, title) built in code by setTitles/setNormalIcons/setSelectedIcons/generate, with an
// optional middle view in the centre slot, set by setMiddleView (the library reads it from the
// TabMiddleView XML attribute, which this app has no attr for). Selecting a tab colours it and tells
// the OnTabSelectListener; a click on the middle view goes to its onClickMiddle.
package com.jpeng.jptabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads none of the library's XML attributes for colours, sizes or animation: titles are always
 * 12sp, icons 24dp, and the grey and blue are the fixed constants below, whereas the library takes
 * its colours from TabNormalColor and TabSelectColor.
 */
public class JPTabBar extends LinearLayout {

    private static final int NORMAL_COLOR = 0xFF757575;
    private static final int SELECT_COLOR = 0xFF1E88E5;

    private String[] mTitles = new String[0];
    private int[] mNormalIcons;
    private int[] mSelectedIcons;
    private View mMiddleView;
    private OnTabSelectListener mListener;
    private final List<LinearLayout> mTabs = new ArrayList<>();
    private int mSelectIndex;

    public JPTabBar(Context context) {
        this(context, null);
    }

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public JPTabBar setTitles(int... titleRes) {
        mTitles = new String[titleRes.length];
        for (int i = 0; i < titleRes.length; i++) {
            mTitles[i] = getContext().getString(titleRes[i]);
        }
        return this;
    }

    public JPTabBar setNormalIcons(int... icons) {
        mNormalIcons = icons;
        return this;
    }

    public JPTabBar setSelectedIcons(int... icons) {
        mSelectedIcons = icons;
        return this;
    }

    public JPTabBar setMiddleView(View middleView) {
        mMiddleView = middleView;
        return this;
    }

    public View getMiddleView() {
        return mMiddleView;
    }

    public void setTabListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** Builds the tabs from the titles and icons given so far; the first tab starts selected. */
    public void generate() {
        removeAllViews();
        mTabs.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < mTitles.length; i++) {
            if (mMiddleView != null && i == (mTitles.length + 1) / 2) {
                addMiddleView();
            }
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            if (mNormalIcons != null) {
                ImageView icon = new ImageView(getContext());
                int size = (int) (24 * density);
                tab.addView(icon, new LayoutParams(size, size));
            }
            TextView title = new TextView(getContext());
            title.setText(mTitles[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.addView(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index != mSelectIndex && (mListener == null || !mListener.onInterruptSelect(index))) {
                        setSelectTab(index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mTabs.add(tab);
        }
        if (mMiddleView != null && mTitles.length < 2) {
            addMiddleView();
        }
        mSelectIndex = 0;
        paintTabs();
    }

    /** Selects tab index and tells the listener when it changes. */
    public void setSelectTab(int index) {
        if (index == mSelectIndex) {
            return;
        }
        mSelectIndex = index;
        paintTabs();
        if (mListener != null) {
            mListener.onTabSelect(index);
        }
    }

    private void addMiddleView() {
        if (mMiddleView.getParent() != null) {
            ((ViewGroup) mMiddleView.getParent()).removeView(mMiddleView);
        }
        mMiddleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickMiddle(v);
                }
            }
        });
        LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        addView(mMiddleView, lp);
    }

    private void paintTabs() {
        for (int i = 0; i < mTabs.size(); i++) {
            LinearLayout tab = mTabs.get(i);
            boolean selected = i == mSelectIndex;
            tab.setSelected(selected);
            TextView title = (TextView) tab.getChildAt(tab.getChildCount() - 1);
            title.setTextColor(selected ? SELECT_COLOR : NORMAL_COLOR);
            if (mNormalIcons != null) {
                ImageView icon = (ImageView) tab.getChildAt(0);
                boolean useSelected = selected && mSelectedIcons != null;
                icon.setImageResource(useSelected ? mSelectedIcons[i] : mNormalIcons[i]);
                if (useSelected) {
                    icon.clearColorFilter();
                } else {
                    icon.setColorFilter(selected ? SELECT_COLOR : NORMAL_COLOR);
                }
            }
        }
    }
}
