/*
 * Binds the search screen's title TextView to SearchWallpaperActivity.tvTitle and sets it back to
 * null in unbind, which throws IllegalStateException if called again.
 */
package com.torsalio.wallpaper.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class SearchWallpaperActivity_ViewBinding implements Unbinder {
  private SearchWallpaperActivity target;

  public SearchWallpaperActivity_ViewBinding(SearchWallpaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchWallpaperActivity_ViewBinding(SearchWallpaperActivity target, View source) {
    this.target = target;

    // Throws if tv_title is absent from source or is not a TextView; no click listeners are
    // attached here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchWallpaperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
