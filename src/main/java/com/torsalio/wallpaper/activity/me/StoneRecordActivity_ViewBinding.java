/*
 * Binds StoneRecordActivity's annotated fields to views found under a root view, and routes clicks
 * on tv_change and iv_back to its onViewClick through listeners that filter rapid repeat clicks. A
 * constructor must run before the activity uses any bound field. unbind clears the fields and
 * listeners and may be called only once.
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

public class StoneRecordActivity_ViewBinding implements Unbinder {
  private StoneRecordActivity target;

  private View viewTvChange;

  private View viewIvBack;

  @UiThread
  public StoneRecordActivity_ViewBinding(StoneRecordActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoneRecordActivity_ViewBinding(final StoneRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", MaterialHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvStone = Utils.findRequiredViewAsType(source, R.id.tv_stone, "field 'tvStone'", TextView.class);
    // tv_change is both a bound field and a click target, so one lookup serves both, and the view
    // is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvAddup = Utils.findRequiredViewAsType(source, R.id.tv_addup, "field 'tvAddup'", TextView.class);
    // iv_back has no field; only the view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoneRecordActivity target = this.target;
    // A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerView = null;
    target.tvStone = null;
    target.tvChange = null;
    target.tvAddup = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
