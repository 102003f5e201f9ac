/*
 * Wires an OriginalWallFragment to its layout in the same way. Construction copies the tab layout,
 * view pager and recycler view from source into the fragment and routes tv_more clicks to
 * onViewClick. unbind clears those fields, detaches the click listener and forgets both
 * references, and it can run only once. Only the order of the lookups differs from the headline
 * binding.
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

public class OriginalWallFragment_ViewBinding implements Unbinder {
  private OriginalWallFragment target;

  private View tvMoreView;

  @UiThread
  public OriginalWallFragment_ViewBinding(final OriginalWallFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // tv_more must exist in source. Its reference is stored so that unbind can later clear the
    // listener set below.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClick'");
    tvMoreView = view;
    // Rapid repeat taps are collapsed into one, so onViewClick does not run twice for a double
    // tap.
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
    OriginalWallFragment target = this.target;
    // The binding is one-shot: after the first unbind, target is null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.recyclerView = null;

    // Removing the listener ends the view's hold on the fragment that the captured target gives
    // it.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
