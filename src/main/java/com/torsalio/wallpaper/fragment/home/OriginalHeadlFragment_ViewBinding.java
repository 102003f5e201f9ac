/*
 * Binds an OriginalHeadlFragment to its inflated layout. The constructor finds the recycler view,
 * view pager and tab layout inside source, writes them into the fragment's fields, and sends taps
 * on tv_more to the fragment's onViewClick. unbind undoes all of this once; a second call throws.
 * Build it on the UI thread after the layout exists, and unbind before the fragment's views are
 * released.
 */
package com.torsalio.wallpaper.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;

public class OriginalHeadlFragment_ViewBinding implements Unbinder {
  private OriginalHeadlFragment target;

  private View tvMoreView;

  @UiThread
  public OriginalHeadlFragment_ViewBinding(final OriginalHeadlFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The view is kept in tvMoreView only so that unbind can remove its listener later. As a
    // required view, a layout without tv_more fails here rather than leaving a null.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClick'");
    tvMoreView = view;
    // The debouncing listener drops a quick second tap, so one double tap calls onViewClick only
    // once.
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
    OriginalHeadlFragment target = this.target;
    // target is nulled on the first unbind, so a repeated unbind is rejected before it can touch
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewPager = null;
    target.tabLayout = null;

    // The listener is detached first; otherwise the view would keep the anonymous listener and,
    // through it, the fragment.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
