/*
 * Connects EditBackGourndActivity to its inflated layout. It assigns the image view to head_image
 * and sends clicks on the back and confirm views to onViewClick through a debouncing listener,
 * keeping both views so unbind can detach them. The one-argument constructor searches from the
 * window's decor view, and each required lookup fails if its id is missing from the layout.
 */
package com.torsalio.wallpaper.activity.me;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class EditBackGourndActivity_ViewBinding implements Unbinder {
  private EditBackGourndActivity target;

  private View ivBackView;

  private View tvConfirmView;

  @UiThread
  public EditBackGourndActivity_ViewBinding(EditBackGourndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBackGourndActivity_ViewBinding(final EditBackGourndActivity target, View source) {
    this.target = target;

    View view;
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", ImageView.class);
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
    EditBackGourndActivity target = this.target;
    // A second call throws because the first one cleared target; the stored views let their click
    // listeners be removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_image = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
