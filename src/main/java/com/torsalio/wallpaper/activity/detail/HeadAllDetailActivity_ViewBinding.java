/*
 * Connects HeadAllDetailActivity to its layout: eight views are stored in activity fields, and six
 * get debouncing click listeners that call target.onViewClick. ll_info and ll_see are both stored
 * and clickable, so each is found once with findRequiredView and then cast; the other four
 * clickable views are held only here. unbind clears the fields and detaches every listener, and it
 * throws if called twice.
 */
package com.torsalio.wallpaper.activity.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class HeadAllDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null means the bindings are already cleared.
   */
  private HeadAllDetailActivity target;

  /**
   * Holds the same view as the activity's ll_info field, so unbind can still detach the listener
   * after that field is cleared.
   */
  private View llInfoView;

  private View llSeeView;

  private View ivBackView;

  private View llConfirmView;

  private View llZanView;

  private View llShareView;

  @UiThread
  public HeadAllDetailActivity_ViewBinding(HeadAllDetailActivity target) {
    // Looks up all ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadAllDetailActivity_ViewBinding(final HeadAllDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView throws if ll_info is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'll_info' and method 'onViewClick'");
    target.ll_info = Utils.castView(view, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_see, "field 'll_see' and method 'onViewClick'");
    target.ll_see = Utils.castView(view, R.id.ll_see, "field 'll_see'", LinearLayout.class);
    llSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // A missing id or a wrong view class throws here, with the field named in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // iv_back, ll_confirm, ll_zan and ll_share are bound for clicks only; onViewClick tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onViewClick'");
    llZanView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadAllDetailActivity target = this.target;
    // A repeat call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // ll_info and ll_see are nulled here while llInfoView and llSeeView still hold those views for
    // the listener removal below.
    target.ll_info = null;
    target.ll_see = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.classicsFooter = null;
    target.ivZan = null;
    target.tvTitle = null;
    target.viewPager = null;

    llInfoView.setOnClickListener(null);
    llInfoView = null;
    llSeeView.setOnClickListener(null);
    llSeeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llConfirmView.setOnClickListener(null);
    llConfirmView = null;
    llZanView.setOnClickListener(null);
    llZanView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
