/*
 * Wires the views of ChangePhoneConfirmActivity in the ButterKnife binding style. The constructor
 * looks up the phone and code inputs, the code button and the title, and stores them in the
 * activity's fields. It routes clicks on the code button, back icon and confirm button to the
 * activity's onViewClick. The clicked views are also kept here so unbind can detach their
 * listeners, and unbind clears all of it and throws if called a second time.
 */
package com.torsalio.wallpaper.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class ChangePhoneConfirmActivity_ViewBinding implements Unbinder {
  private ChangePhoneConfirmActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own tvCode field is cleared
   * separately.
   */
  private View tvCodeView;

  private View ivBackView;

  private View tvConfirmView;

  public ChangePhoneConfirmActivity_ViewBinding(ChangePhoneConfirmActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneConfirmActivity_ViewBinding(final ChangePhoneConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // One lookup serves both the field cast and the listener, and the description names both uses
    // for the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClick once; the view is passed on so the activity can tell the three buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneConfirmActivity target = this.target;
    // A second unbind fails here, before reaching listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtCode = null;
    target.tvCode = null;
    target.tvTitle = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
