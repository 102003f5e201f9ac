/*
 * Binds layout_jptabbar_middle_view, whose root is an AppCompatImageView and which has no other
 * views bound. bind therefore only checks the view for null and casts it, and getRoot returns that
 * same image view.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;

import java.util.Objects;

/**
 * A view binding for use with layout_jptabbar_middle_view.xml.
 */
@SuppressWarnings("unused")
public final class LayoutJptabbarMiddleViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private LayoutJptabbarMiddleViewBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutJptabbarMiddleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutJptabbarMiddleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.layout_jptabbar_middle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutJptabbarMiddleViewBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView before the cast is
    // reached.
    Objects.requireNonNull(rootView, "rootView");

    // The cast fails with ClassCastException if the layout's root is not an AppCompatImageView.
    return new LayoutJptabbarMiddleViewBinding((AppCompatImageView) rootView);
  }
}
