/*
 * Binds the password-change screen's views to PwdChangeActivity with ButterKnife's lookup helpers,
 * filling eight widget fields and sending taps on five views to the single onViewClick handler.
 * The constructor must run after the activity's layout is in place. Every lookup is required, so a
 * missing id or a widget of another type throws while the binding is built. unbind reverses this
 * once: it nulls the activity's fields and detaches every listener, and a second call throws.
 */
package com.torsalio.wallpaper.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class PwdChangeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks this binding as cleared.
   */
  private PwdChangeActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners; back and confirm
   * have no field on the activity, so these are the only handles to them.
   */
  private View tvCodeView;

  private View ivEye1View;

  private View ivEye2View;

  private View ivBackView;

  private View tvConfirmView;

  public PwdChangeActivity_ViewBinding(PwdChangeActivity target) {
    // The window's decor view is the search root, so the lookups cover the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PwdChangeActivity_ViewBinding(final PwdChangeActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtPwd2 = Utils.findRequiredViewAsType(source, R.id.edt_pwd2, "field 'edtPwd2'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // The separate find and cast are used instead of findRequiredViewAsType because this view is
    // needed both as a typed field and as the listener host.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // The debouncing listener filters out rapid repeat taps before they reach onViewClick, which
    // receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_eye1, "field 'ivEye1' and method 'onViewClick'");
    target.ivEye1 = Utils.castView(view, R.id.iv_eye1, "field 'ivEye1'", ImageView.class);
    ivEye1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye2, "field 'ivEye2' and method 'onViewClick'");
    target.ivEye2 = Utils.castView(view, R.id.iv_eye2, "field 'ivEye2'", ImageView.class);
    ivEye2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The description names only the method because the back view has no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PwdChangeActivity target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on view references
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtPwd = null;
    target.edtPwd2 = null;
    target.edtCode = null;
    target.tvCode = null;
    target.tvTitle = null;
    target.ivEye1 = null;
    target.ivEye2 = null;

    // Detaching the listeners breaks the chain from view to listener to activity, so views that
    // outlive the activity do not keep it reachable.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ivEye1View.setOnClickListener(null);
    ivEye1View = null;
    ivEye2View.setOnClickListener(null);
    ivEye2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
