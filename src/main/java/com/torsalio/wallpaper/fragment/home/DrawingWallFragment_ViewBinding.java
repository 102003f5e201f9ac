/*
 * Binds DrawingWallFragment's pager and tab bar fields to views in its layout by id, and throws if
 * either view is missing or has another type. unbind nulls the fields again and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.torsalio.wallpaper.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;

public class DrawingWallFragment_ViewBinding implements Unbinder {
  private DrawingWallFragment target;

  @UiThread
  public DrawingWallFragment_ViewBinding(DrawingWallFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawingWallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the check above.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
