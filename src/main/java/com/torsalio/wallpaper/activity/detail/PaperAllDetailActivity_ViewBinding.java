/*
 * Binds the single image_recyclerview view of PaperAllDetailActivity into its imageRecyclerview
 * field, throwing if the id is missing or the view is not a RecyclerView; unbind clears that field
 * and throws if called a second time.
 */
package com.torsalio.wallpaper.activity.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class PaperAllDetailActivity_ViewBinding implements Unbinder {
  private PaperAllDetailActivity target;

  @UiThread
  public PaperAllDetailActivity_ViewBinding(PaperAllDetailActivity target) {
    // Looks the view up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperAllDetailActivity_ViewBinding(final PaperAllDetailActivity target, View source) {
    this.target = target;

    target.imageRecyclerview = Utils.findRequiredViewAsType(source, R.id.image_recyclerview, "field 'imageRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperAllDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageRecyclerview = null;
  }
}
