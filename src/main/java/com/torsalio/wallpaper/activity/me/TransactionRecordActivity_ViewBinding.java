/*
 * Binds the transaction-record screen: the title text, a ViewPager and a Material TabLayout become
 * fields on TransactionRecordActivity, and the back view sends debounced taps to onViewClick.
 * Lookups are required and typed, so a missing id or a different widget class throws at
 * construction. unbind nulls the three fields and removes the single listener, once.
 */
package com.torsalio.wallpaper.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;

public class TransactionRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which refuses to run when it is already null.
   */
  private TransactionRecordActivity target;

  private View ivBackView;

  public TransactionRecordActivity_ViewBinding(TransactionRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransactionRecordActivity_ViewBinding(final TransactionRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both the pager and the tab bar are only looked up here; nothing in this binding connects
    // them.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionRecordActivity target = this.target;
    // A repeat unbind throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewPager = null;
    target.tabLayout = null;

    // Removing the listener releases the anonymous listener's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
