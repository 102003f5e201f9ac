/*
 * Binds MeCollectFragment's pager and tab layout to views found by id in a root view, and releases
 * them on unbind, which may run only once.
 */
package com.torsalio.wallpaper.fragment.me;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;

public class MeCollectFragment_ViewBinding implements Unbinder {
  private MeCollectFragment target;

  public MeCollectFragment_ViewBinding(MeCollectFragment target, View source) {
    this.target = target;

    // The lookup raises an error naming the field if the id is missing or its view has another
    // type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MeCollectFragment target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
