/*
 * Binds GoldRecordActivity's annotated view fields to views found under a root, and routes clicks
 * on tv_change and iv_back to onViewClick. The one-argument constructor uses the activity's decor
 * view as that root. unbind clears every field and both listeners, and it may be called only once.
 */
package com.torsalio.wallpaper.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoldRecordActivity_ViewBinding implements Unbinder {
  private GoldRecordActivity target;

  /**
   * Kept so unbind can detach the click listener from tv_change.
   */
  private View viewTvChange;

  /**
   * Kept so unbind can detach the click listener from iv_back, which has no field of its own.
   */
  private View viewIvBack;

  @UiThread
  public GoldRecordActivity_ViewBinding(GoldRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldRecordActivity_ViewBinding(final GoldRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", MaterialHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvSpecies = Utils.findRequiredViewAsType(source, R.id.tv_species, "field 'tvSpecies'", TextView.class);
    target.tvStone = Utils.findRequiredViewAsType(source, R.id.tv_stone, "field 'tvStone'", TextView.class);
    // tv_change is both a field and a click target, so it is looked up once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    viewTvChange = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the view to
    // onViewClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvAddup = Utils.findRequiredViewAsType(source, R.id.tv_addup, "field 'tvAddup'", TextView.class);
    // Only a listener is bound here, since the activity keeps no field for the back button.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldRecordActivity target = this.target;
    // A second unbind throws; clearing target first is what marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerView = null;
    target.tvSpecies = null;
    target.tvStone = null;
    target.tvChange = null;
    target.tvAddup = null;

    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
