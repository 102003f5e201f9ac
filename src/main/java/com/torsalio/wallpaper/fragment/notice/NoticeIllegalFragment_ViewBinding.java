/*
 * Binds the six view fields of a NoticeIllegalFragment from a root view and clears them again. The
 * constructor stores the fragment as target and looks each view up by id with
 * Utils.findRequiredViewAsType, which throws if a view is missing or of another type. unbind sets
 * all six fields and target to null.
 */
package com.torsalio.wallpaper.fragment.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NoticeIllegalFragment_ViewBinding implements Unbinder {
  private NoticeIllegalFragment target;

  public NoticeIllegalFragment_ViewBinding(NoticeIllegalFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", MaterialHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.ll_no = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'll_no'", LinearLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeIllegalFragment target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled; a
    // second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerView = null;
    target.ll_no = null;
    target.tv_desc = null;
  }
}
