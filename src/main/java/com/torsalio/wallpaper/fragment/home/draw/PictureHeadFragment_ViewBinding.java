/*
 * Connects PictureHeadFragment's view fields to its inflated layout for ButterKnife. The
 * constructor finds four views by ID and assigns them, and unbind nulls them.
 */
package com.torsalio.wallpaper.fragment.home.draw;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PictureHeadFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind, which uses null as the cleared marker.
   */
  private PictureHeadFragment target;

  public PictureHeadFragment_ViewBinding(PictureHeadFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from source or the view has a different type. The
    // fragment's fields are package-private so they can be assigned from here.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", MaterialHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PictureHeadFragment target = this.target;
    // Calling unbind twice fails here rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null the fragment must not touch its views until they are bound again.
    target.smartRefreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerView = null;
  }
}
