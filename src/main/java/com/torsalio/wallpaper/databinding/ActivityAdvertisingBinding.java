/*
 * Inflates the activity_advertising layout and wraps its ConstraintLayout root, with no child view
 * fields. Callers either use one of the two inflate methods or pass an already inflated view to
 * bind.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;

public final class ActivityAdvertisingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAdvertisingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false applies the parent's layout parameters to the root
    // and still returns the root itself. Attaching happens in the addView call below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertisingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityAdvertisingBinding((ConstraintLayout) rootView);
  }
}
