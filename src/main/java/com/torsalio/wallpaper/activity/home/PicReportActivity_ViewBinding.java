/*
 * Connects PicReportActivity's view fields to views found under a source view. It routes clicks on
 * both reason labels, the confirm button and the back icon to onViewClick through
 * DebouncingOnClickListener. The constructor must run before the activity touches those fields,
 * and unbind reverses every step, clearing the fields and detaching each listener.
 */
package com.torsalio.wallpaper.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class PicReportActivity_ViewBinding implements Unbinder {
  private PicReportActivity target;

  /**
   * The clicked views are kept in these fields only so unbind can remove their listeners later.
   */
  private View view7f0a0a78;

  private View view7f0a0a79;

  private View view7f0a0a25;

  private View view7f0a0378;

  public PicReportActivity_ViewBinding(PicReportActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PicReportActivity_ViewBinding(final PicReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string names the field and method that depend on this required lookup.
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
    // The back icon has no field; it is looked up only to attach the click handler.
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
  public void unbind() {
    PicReportActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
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
