/*
 * Binds BFragment's tab layout and view pager from its layout and forwards clicks on the
 * iv_friends view to onViewClick through a debouncing listener. The constructor runs on the UI
 * thread with the inflated layout as source. unbind clears the two fields and the listener, and it
 * throws if called twice.
 */
package com.torsalio.wallpaper.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;

public class BFragment_ViewBinding implements Unbinder {
  private BFragment target;

  private View ivFriendsView;

  @UiThread
  public BFragment_ViewBinding(final BFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // iv_friends has no field on the fragment, so ivFriendsView is the only reference kept; unbind
    // uses it to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_friends, "method 'onViewClick'");
    ivFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    ivFriendsView.setOnClickListener(null);
    ivFriendsView = null;
  }
}
