/*
 * Attaches MeFollowActivity's annotated fields and back-button handler to the views of its layout,
 * and releases them in unbind. The one-argument constructor searches the window's decor view. The
 * two-argument one resolves five views into the activity's fields and sends back clicks to
 * onViewClick. unbind nulls all of them once and throws on a second call.
 */
package com.torsalio.wallpaper.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MeFollowActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from binding until unbind; unbind checks it to refuse a second call.
   */
  private MeFollowActivity target;

  private View ivBackView;

  @UiThread
  public MeFollowActivity_ViewBinding(MeFollowActivity target) {
    // The decor view holds the layout only once the content view is set, so this must be
    // constructed after that point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeFollowActivity_ViewBinding(final MeFollowActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field from the quoted text, if the id is missing from source
    // or the view has a different class, for instance if R.id.header were not a MaterialHeader.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", MaterialHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    // Debounced, so rapid repeat taps reach onViewClick, and so finish, only once until the main
    // thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFollowActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
    target.recyclerView = null;

    // Removing the listener drops the reference from the back view to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
