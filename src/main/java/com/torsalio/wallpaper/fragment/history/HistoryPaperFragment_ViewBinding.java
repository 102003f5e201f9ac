/*
 * Connects HistoryPaperFragment's four view fields to views in its layout, and later clears them.
 * The constructor finds each view by id in source and casts it, and throws if a view is missing or
 * has another type. unbind nulls the fields and works only once: a second call throws
 * IllegalStateException.
 */
package com.torsalio.wallpaper.fragment.history;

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

public class HistoryPaperFragment_ViewBinding implements Unbinder {
  private HistoryPaperFragment target;

  @UiThread
  public HistoryPaperFragment_ViewBinding(HistoryPaperFragment target, View source) {
    this.target = target;

    // Each lookup puts the field name in its message, so a missing or wrongly typed view points to
    // the field it was meant for.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", MaterialHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryPaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerView = null;
  }
}
