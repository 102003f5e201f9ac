/*
 * Binds the QR-code screen: the title, the QR image and the code text become fields on
 * MeQRCodeActivity. The back, copy and confirm views send debounced taps to its onViewClick.
 * unbind may run only once; it nulls the three fields and detaches the three listeners.
 */
package com.torsalio.wallpaper.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class MeQRCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, after which a repeat call throws.
   */
  private MeQRCodeActivity target;

  private View ivBackView;

  private View tvCopyView;

  private View tvConfirmView;

  public MeQRCodeActivity_ViewBinding(MeQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeQRCodeActivity_ViewBinding(final MeQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are found and typed in one step because they need no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The copy view has no activity field and is stored here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClick'");
    tvCopyView = view;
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
    MeQRCodeActivity target = this.target;
    // The null check makes unbind single-use and keeps the listener clearing below from running on
    // views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivQrcode = null;
    target.tvCode = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
