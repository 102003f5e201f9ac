/*
 * Binds the refresh layout, header and list fields of SearchComRankFragment to the views with
 * those ids, and unbind clears them. findRequiredViewAsType fails at bind time if an id is absent
 * or the view has another type; unbind nulls the fields so the fragment drops its view references,
 * and it may run only once.
 */
package com.torsalio.wallpaper.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchComRankFragment_ViewBinding implements Unbinder {
  private SearchComRankFragment target;

  @UiThread
  public SearchComRankFragment_ViewBinding(SearchComRankFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchComRankFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.classicsHeader = null;
    target.recyclerView = null;
  }
}
