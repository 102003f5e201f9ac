/*
 * Connects AFragment's fields and clicks to views of its inflated layout. The constructor looks up
 * the tab layout, view pager, iv_meau image and root view by id, stores the first three in the
 * fragment, and routes clicks on iv_meau and root to onViewClick. unbind reverses this, and
 * afterwards the fragment's view fields are null.
 */
package com.torsalio.wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;

public class AFragment_ViewBinding implements Unbinder {
  private AFragment target;

  private View ivMeauView;

  private View rootView;

  @UiThread
  public AFragment_ViewBinding(final AFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, so
    // the layout and the field types must stay in step.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_meau, "field 'iv_meau' and method 'onViewClick'");
    target.iv_meau = Utils.castView(view, R.id.iv_meau, "field 'iv_meau'", ImageView.class);
    ivMeauView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // root gets a listener but no field; its View is kept in rootView so that unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.root, "method 'onViewClick'");
    rootView = view;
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
    AFragment target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.iv_meau = null;

    ivMeauView.setOnClickListener(null);
    ivMeauView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
