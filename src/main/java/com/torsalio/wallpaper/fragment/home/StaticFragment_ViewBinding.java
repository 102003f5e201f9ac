/*
 * Connects StaticFragment's four view fields to the views with matching ids under the given root,
 * and clears them again on unbind. Each lookup requires the view to exist with the stated type and
 * otherwise fails with an exception naming the field.
 */
package com.torsalio.wallpaper.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StaticFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and so marks the bindings as
   * cleared.
   */
  private StaticFragment target;

  @UiThread
  public StaticFragment_ViewBinding(StaticFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", MaterialHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaticFragment target = this.target;
    // A second unbind throws instead of silently clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerView = null;
  }
}
