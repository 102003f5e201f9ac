/*
 * Connects HeadDetailActivity's layout views to its fields and routes clicks on six views to its
 * onViewClick. The constructor finds each view by resource id and fails at once if a view is
 * missing or has the wrong type. unbind may run only once; it nulls the seven activity fields and
 * detaches all six listeners.
 */
package com.torsalio.wallpaper.activity.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HeadDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private HeadDetailActivity target;

  /**
   * Kept because five of the six clickable views have no activity field, yet unbind must still
   * detach their listeners.
   */
  private View llSeeView;
  private View ivBackView;
  private View llInfoView;
  private View llZanView;
  private View llShareView;
  private View llConfirmView;

  public HeadDetailActivity_ViewBinding(HeadDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeadDetailActivity_ViewBinding(final HeadDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is not under
    // source or the view is not of the given class, so a layout edit that drops or retypes a view
    // fails here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // ll_see is both a field and a click target, so it is found once, cast for the field, and that
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_see, "field 'llSee' and method 'onViewClick'");
    target.llSee = Utils.castView(view, R.id.ll_see, "field 'llSee'", LinearLayout.class);
    llSeeView = view;
    // The debouncing listener ignores clicks that follow an accepted one until the main thread
    // re-enables it, so a double tap reaches onViewClick once; every clickable view forwards to
    // that same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClick'");
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onViewClick'");
    llZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm, "method 'onViewClick'");
    llConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HeadDetailActivity target = this.target;
    // The local copy keeps the activity reachable while this.target is nulled first, so a repeat
    // call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivZan = null;
    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.classicsFooter = null;
    target.recyclerView = null;
    target.llSee = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // stop keeping it alive.
    llSeeView.setOnClickListener(null);
    llSeeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    llZanView.setOnClickListener(null);
    llZanView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llConfirmView.setOnClickListener(null);
    llConfirmView = null;
  }
}
