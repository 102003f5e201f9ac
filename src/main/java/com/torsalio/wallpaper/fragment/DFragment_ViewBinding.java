/*
 * Connects a DFragment to the views of its inflated layout and sends taps on twelve of them to its
 * onViewClick method. The constructor looks up each view in source by id, stores nineteen of them
 * into the target's fields, and attaches a debouncing click listener to each click view, keeping
 * that view in a field here as well. unbind reverses both steps and may run only once, so that
 * neither the fragment nor the views keep references to each other.
 */
package com.torsalio.wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.view.MyProgressBar;

public class DFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as released, which is why a second
   * unbind throws.
   */
  private DFragment target;

  /**
   * These twelve fields hold the click views only so unbind can detach their listeners. The first
   * three also reach the target as typed fields; the other nine are stored only here.
   */
  private View ivHeadView;

  private View llOpenView;

  private View rootView;

  private View ivMenuView;

  private View ivShareView;

  private View ll1View;

  private View ll2View;

  private View ll3View;

  private View ll4View;

  private View llMonnyView;

  private View llEyeView;

  private View llInfoView;

  /**
   * Must run on the main thread. Every lookup is required: a missing id or a view of the wrong
   * type throws, and the quoted description only names the field or method in that error. A throw
   * stops binding, so later fields stay unset.
   */
  @UiThread
  public DFragment_ViewBinding(final DFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // iv_head is both a field and a click target, so it is found once untyped, then cast, and the
    // same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick runs. Every listener
    // passes the tapped view to the same onViewClick, and that view is its only way to tell which
    // of the twelve was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open, "field 'llOpen' and method 'onViewClick'");
    target.llOpen = Utils.castView(view, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    llOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
    target.pb_level = Utils.findRequiredViewAsType(source, R.id.pb_level, "field 'pb_level'", MyProgressBar.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivEye1 = Utils.findRequiredViewAsType(source, R.id.iv_eye1, "field 'ivEye1'", ImageView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tvNum4'", TextView.class);
    target.tvCome = Utils.findRequiredViewAsType(source, R.id.tv_come, "field 'tvCome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onViewClick'");
    // The view with id root is cast to ImageView, so the layout must declare it as one or the cast
    // check throws.
    target.root = Utils.castView(view, R.id.root, "field 'root'", ImageView.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From iv_menu on, the views are click targets only: the target gets no field for them, just
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClick'");
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onViewClick'");
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onViewClick'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onViewClick'");
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onViewClick'");
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_monny, "method 'onViewClick'");
    llMonnyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eye, "method 'onViewClick'");
    llEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClick'");
    llInfoView = view;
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
    // The target is read into a local and this.target is nulled before anything else, so a
    // repeated call fails the null check instead of clearing twice. @CallSuper means an overriding
    // subclass must call this body.
    DFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the target that reads these nineteen fields gets null instead of views
    // from a released hierarchy.
    target.viewPager = null;
    target.tabLayout = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ivHead = null;
    target.tvNum = null;
    target.llOpen = null;
    target.ivVip = null;
    target.tvProcess = null;
    target.pb_level = null;
    target.llVip = null;
    target.tvTime = null;
    target.ivEye1 = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.tvNum4 = null;
    target.tvCome = null;
    target.root = null;

    // Removing each listener drops the anonymous class that captured target. None of these fields
    // can be null here, because the constructor either assigned all twelve or threw.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llOpenView.setOnClickListener(null);
    llOpenView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    llMonnyView.setOnClickListener(null);
    llMonnyView = null;
    llEyeView.setOnClickListener(null);
    llEyeView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
  }
}
