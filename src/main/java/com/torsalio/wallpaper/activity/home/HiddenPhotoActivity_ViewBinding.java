/*
 * Fills HiddenPhotoActivity's title, grid and check-mark fields from its layout and routes clicks
 * on the back, ll_push_lock and confirm views to onViewClick through debouncing listeners. unbind
 * nulls the fields and detaches the listeners, and throws if it is called a second time.
 */
package com.torsalio.wallpaper.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class HiddenPhotoActivity_ViewBinding implements Unbinder {
  private HiddenPhotoActivity target;

  /**
   * These fields keep the three clickable views so unbind can remove their listeners; none of them
   * is stored on the activity.
   */
  private View view7f0a0378;

  private View view7f0a069e;

  private View view7f0a0a25;

  @UiThread
  public HiddenPhotoActivity_ViewBinding(HiddenPhotoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiddenPhotoActivity_ViewBinding(final HiddenPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout, naming the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageRecyclerview = Utils.findRequiredViewAsType(source, R.id.image_recyclerview, "field 'imageRecyclerview'", RecyclerView.class);
    target.ivTextCheck = Utils.findRequiredViewAsType(source, R.id.iv_text_check, "field 'ivTextCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view7f0a0378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ll_push_lock is bound only for its click, which toggles the text-hide check in onViewClick.
    view = Utils.findRequiredView(source, R.id.ll_push_lock, "method 'onViewClick'");
    view7f0a069e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    view7f0a0a25 = view;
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
    HiddenPhotoActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imageRecyclerview = null;
    target.ivTextCheck = null;

    view7f0a0378.setOnClickListener(null);
    view7f0a0378 = null;
    view7f0a069e.setOnClickListener(null);
    view7f0a069e = null;
    view7f0a0a25.setOnClickListener(null);
    view7f0a0a25 = null;
  }
}
