/*
 * Connects MeUpvoteActivity's annotated view fields to views found under a root view, and sends
 * back-button clicks to onViewClick. The one-argument constructor uses the window's decor view as
 * that root. unbind nulls every bound field and removes the back listener, and a second call
 * throws.
 */
package com.torsalio.wallpaper.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MeUpvoteActivity_ViewBinding implements Unbinder {
  private MeUpvoteActivity target;

  /**
   * Holds the back view so that unbind can detach its click listener.
   */
  private View view7f0a0378;

  public MeUpvoteActivity_ViewBinding(MeUpvoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeUpvoteActivity_ViewBinding(final MeUpvoteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent from the layout or is of a different view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", MaterialHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view7f0a0378 = view;
    // Rapid repeat taps are dropped, so the activity is not asked to finish twice from one double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeUpvoteActivity target = this.target;
    // target is nulled just below, so a second unbind fails here instead of hitting null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerView = null;

    view7f0a0378.setOnClickListener(null);
    view7f0a0378 = null;
  }
}
