/*
 * Binds CFragment's recycler view, tab layout and view pager to views of its layout and sends
 * clicks on ll_search to onViewClick. unbind nulls the three fields, detaches the listener, and
 * throws IllegalStateException if the binding was already cleared.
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
import com.torsalio.wallpaper.view.AutoPollRecyclerView;

public class CFragment_ViewBinding implements Unbinder {
  private CFragment target;

  private View llSearchView;

  @UiThread
  public CFragment_ViewBinding(final CFragment target, View source) {
    this.target = target;

    View view;
    // The view under home_recyclerview must be an AutoPollRecyclerView, or the lookup throws while
    // the fragment's view is being bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", AutoPollRecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClick'");
    llSearchView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // handling the previous one, so a fast double tap calls onViewClick once.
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
    CFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tabLayout = null;
    target.viewPager = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
