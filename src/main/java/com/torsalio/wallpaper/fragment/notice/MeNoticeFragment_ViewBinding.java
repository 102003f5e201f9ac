/*
 * Attaches MeNoticeFragment's ViewPager and TabLayout fields to the views with the matching ids
 * under a root view, and nulls both on unbind. A second unbind call throws because the target is
 * cleared on the first.
 */
package com.torsalio.wallpaper.fragment.notice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;

public class MeNoticeFragment_ViewBinding implements Unbinder {
  private MeNoticeFragment target;

  public MeNoticeFragment_ViewBinding(MeNoticeFragment target, View source) {
    this.target = target;

    // Each lookup carries its field name, so a missing view can be traced to the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MeNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
