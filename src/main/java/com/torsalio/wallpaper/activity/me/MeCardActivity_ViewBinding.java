/*
 * Connects MeCardActivity's annotated fields and click handler to the views of its layout, and
 * later releases them. The one-argument constructor binds against the window's decor view. The
 * two-argument one resolves seven views into the activity's fields and routes clicks on the back,
 * save and share views to onViewClick. unbind undoes this once by clearing the fields and
 * listeners; a second call throws.
 */
package com.torsalio.wallpaper.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class MeCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MeCardActivity target;

  /**
   * Kept so unbind can detach the listener attached here; the same holds for the save and share
   * views below.
   */
  private View ivBackView;

  private View llSaveView;

  private View ivShareView;

  @UiThread
  public MeCardActivity_ViewBinding(MeCardActivity target) {
    // Uses the whole window as the search root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCardActivity_ViewBinding(final MeCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    // The debouncing listener drops further clicks, on this or any other debounced view, until a
    // re-enable task posted to the main thread runs. A fast double tap therefore reaches
    // onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClick'");
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClick'");
    ivShareView = view;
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
    MeCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check above.
    this.target = null;

    target.head_image = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_code = null;
    target.tvSex = null;
    target.ivQrcode = null;
    target.root = null;

    // Removing the listeners drops the references from these views back to the activity through
    // the anonymous callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
