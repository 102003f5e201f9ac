/*
 * Binds WorksHeadFragment's four annotated view fields by id when its view is created, and nulls
 * them on unbind. The binding holds its fragment until unbind, and unbind may run only once.
 */
package com.torsalio.wallpaper.fragment.works;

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

public class WorksHeadFragment_ViewBinding implements Unbinder {
  private WorksHeadFragment target;

  @UiThread
  public WorksHeadFragment_ViewBinding(WorksHeadFragment target, View source) {
    this.target = target;

    // Each lookup needs a view of that type under that id in source. The field-name text is used
    // only to describe the failure when the view is missing or has the wrong type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", MaterialHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksHeadFragment target = this.target;
    // Because target is set to null on the first unbind, calling unbind again throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment lets go of its views here, so no stale view stays referenced after unbinding.
    target.smartRefreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerView = null;
  }
}
