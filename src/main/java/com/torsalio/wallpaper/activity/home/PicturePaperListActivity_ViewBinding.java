/*
 * Binds the views of PicturePaperListActivity. The constructor finds each id under the source
 * view, casts it into the matching activity field, and sends back-button clicks to onViewClick.
 * unbind clears those fields and that listener, and it may run only once per binding, since a
 * second call throws IllegalStateException.
 */
package com.torsalio.wallpaper.activity.home;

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

public class PicturePaperListActivity_ViewBinding implements Unbinder {
  private PicturePaperListActivity target;

  private View ivBackView;

  public PicturePaperListActivity_ViewBinding(PicturePaperListActivity target) {
    // Without a source, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PicturePaperListActivity_ViewBinding(final PicturePaperListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", MaterialHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The back view is kept in ivBackView only so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before it calls onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PicturePaperListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerView = null;

    // The anonymous listener captures the activity, so clearing it stops the view from holding the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
