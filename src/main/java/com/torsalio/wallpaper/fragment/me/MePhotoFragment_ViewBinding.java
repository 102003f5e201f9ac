/*
 * Attaches MePhotoFragment's five view fields to the views with the matching ids under a root
 * view, and clears them again on unbind. Each lookup uses findRequiredViewAsType with the field's
 * name, so a missing or wrong-typed view is reported against that field.
 */
package com.torsalio.wallpaper.fragment.me;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MePhotoFragment_ViewBinding implements Unbinder {
  private MePhotoFragment target;

  /**
   * source is the inflated root in which each id is searched.
   */
  public MePhotoFragment_ViewBinding(MePhotoFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", MaterialHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.ll_no = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'll_no'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MePhotoFragment target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerView = null;
    target.ll_no = null;
  }
}
