/*
 * Connects EmojiAllDetailActivity to its layout: six views are found by id and stored in activity
 * fields, and six others get debouncing click listeners that all call target.onViewClick. The
 * clickable views are held here only so unbind can detach their listeners. unbind clears the six
 * fields and those listeners, and a second call throws.
 */
package com.torsalio.wallpaper.activity.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torsalio.wallpaper.R;

public class EmojiAllDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the binding as already cleared.
   */
  private EmojiAllDetailActivity target;

  /**
   * None of the six clickable views has an activity field; these references exist only for unbind.
   */
  private View llSeeView;

  private View llInfoView;

  private View llShareView;

  private View llZanView;

  private View llConfirmView;

  private View ivBackView;

  @UiThread
  public EmojiAllDetailActivity_ViewBinding(EmojiAllDetailActivity target) {
    // Binds against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmojiAllDetailActivity_ViewBinding(final EmojiAllDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class, so a layout mismatch surfaces at bind time.
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    // The home_recyclerview id feeds recyclerView, and the recharge_details_smart and footer ids
    // feed smartRefreshLayout and classicsFooter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
    // ll_see, ll_info, ll_share, ll_zan, ll_confirm and iv_back all route to one onViewClick,
    // which must branch on the view id.
    view = Utils.findRequiredView(source, R.id.ll_see, "method 'onViewClick'");
    llSeeView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onViewClick'");
    llZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm, "method 'onViewClick'");
    llConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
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
    EmojiAllDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the click-view references
    // the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZan = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvTitle = null;
    target.viewPager = null;
    target.classicsFooter = null;

    // Listeners are detached so the views stop holding the anonymous listeners, each of which
    // references the activity.
    llSeeView.setOnClickListener(null);
    llSeeView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llZanView.setOnClickListener(null);
    llZanView = null;
    llConfirmView.setOnClickListener(null);
    llConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
