/*
 * Connects ComReportActivity's annotated fields to views in its layout and routes clicks on the
 * two reason views, the confirm view and the back view to onViewClick. The constructor fills the
 * fields and attaches the listeners, and unbind clears them again. Each listener is a
 * DebouncingOnClickListener, which ignores a click that arrives right after another.
 */
package com.torsalio.wallpaper.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class ComReportActivity_ViewBinding implements Unbinder {
  private ComReportActivity target;

  /**
   * These fields keep the views that carry click listeners so unbind can detach them; tvTitle and
   * edtInput have no listener and only need their field cleared.
   */
  private View view7f0a0a78;

  private View view7f0a0a79;

  private View view7f0a0a25;

  private View view7f0a0378;

  @UiThread
  public ComReportActivity_ViewBinding(ComReportActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComReportActivity_ViewBinding(final ComReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field or
    // method in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reason1, "field 'tvReason1' and method 'onViewClick'");
    target.tvReason1 = Utils.castView(view, R.id.tv_reason1, "field 'tvReason1'", TextView.class);
    view7f0a0a78 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reason2, "field 'tvReason2' and method 'onViewClick'");
    target.tvReason2 = Utils.castView(view, R.id.tv_reason2, "field 'tvReason2'", TextView.class);
    view7f0a0a79 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tVconfirm' and method 'onViewClick'");
    target.tVconfirm = Utils.castView(view, R.id.tv_confirm, "field 'tVconfirm'", TextView.class);
    view7f0a0a25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back view gets only a listener and no field, because the activity never reads it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view7f0a0378 = view;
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
    ComReportActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvReason1 = null;
    target.tvReason2 = null;
    target.edtInput = null;
    target.tVconfirm = null;

    view7f0a0a78.setOnClickListener(null);
    view7f0a0a78 = null;
    view7f0a0a79.setOnClickListener(null);
    view7f0a0a79 = null;
    view7f0a0a25.setOnClickListener(null);
    view7f0a0a25 = null;
    view7f0a0378.setOnClickListener(null);
    view7f0a0378 = null;
  }
}
