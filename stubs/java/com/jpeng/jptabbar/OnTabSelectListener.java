// Stand-in for JPTabBar's tab listener (JPTabBar is not served by any registry).
package com.jpeng.jptabbar;

import android.view.View;

public interface OnTabSelectListener {

    /** Called when the user picks another tab, or setSelectTab changes it. */
    void onTabSelect(int index);

    /** Return true to keep the current tab when the user taps tab index. */
    default boolean onInterruptSelect(int index) {
        return false;
    }

    /** Called when the middle view is clicked. */
    default void onClickMiddle(View middleBtn) {
    }
}
