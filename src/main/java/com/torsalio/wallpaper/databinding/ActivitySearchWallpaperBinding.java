/*
 * Binds the activity_search_wallpaper layout, which exposes no child views: the binding wraps only
 * its LinearLayout root, reached through inflate or bind.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;

public final class ActivitySearchWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySearchWallpaperBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off in the inflater call so it returns the root itself, which is what
    // gets wrapped.
    View root = inflater.inflate(R.layout.activity_search_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchWallpaperBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only thing stopping a null root
    // from being wrapped, since casting null to LinearLayout succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySearchWallpaperBinding((LinearLayout) rootView);
  }
}
