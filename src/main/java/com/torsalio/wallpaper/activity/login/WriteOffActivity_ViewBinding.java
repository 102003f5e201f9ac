/*
 * Butter Knife binding for WriteOffActivity. The constructor looks up the four views by id into
 * the activity's fields and gives tv_code, iv_back and tv_confirm debouncing click listeners that
 * all forward to onViewClick. unbind reverses this, and it may run only once.
 */
package com.torsalio.wallpaper.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class WriteOffActivity_ViewBinding implements Unbinder {
  private WriteOffActivity target;

  private View viewTvCode;

  private View viewIvBack;

  private View viewTvConfirm;

  public WriteOffActivity_ViewBinding(WriteOffActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WriteOffActivity_ViewBinding(final WriteOffActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, and the quoted
    // description ends up in that error message.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // tv_code is both a field and a click target, so one lookup serves both and castView checks
    // its type.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    // Kept only so unbind can detach this listener; iv_back and tv_confirm are kept the same way
    // because they have no activity field.
    viewTvCode = view;
    // The debouncing listener ignores taps that follow too quickly after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WriteOffActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtCode = null;
    target.tvCode = null;
    target.tvTitle = null;

    // Clearing the listeners stops the views from keeping a reference back to the activity.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
