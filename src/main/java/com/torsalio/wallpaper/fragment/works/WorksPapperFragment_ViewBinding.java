/*
 * Binds the fragment's refresh layout, its header and footer, and its list to the fragment's
 * fields, then clears them again. The constructor fills each field by looking up a view id inside
 * the given root view, and unbind nulls the same four fields.
 */
package com.torsalio.wallpaper.fragment.works;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WorksPapperFragment_ViewBinding implements Unbinder {

  private WorksPapperFragment target;

  public WorksPapperFragment_ViewBinding(WorksPapperFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root view or the view is not of the given
    // class. The quoted text only names the field in that error message.
    target.smartRefreshLayout=Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header,"field 'classicsHeader'",MaterialHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer,"field 'classicsFooter'",BallPulseFooter.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorksPapperFragment target = this.target;
    // A second unbind call throws, because the first call cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout=null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerView = null;
  }
}
