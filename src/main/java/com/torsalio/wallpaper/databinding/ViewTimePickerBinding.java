/*
 * Gives typed access to the view_time_picker layout: a root LinearLayout with three NumberPickers,
 * day, month and year, and two TextViews, ok and title. inflate builds the tree and passes it to
 * bind. bind looks up the five ids in the order day, month, ok, title, year and throws, naming the
 * first one it cannot find.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class ViewTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker day;

  @NonNull
  public final NumberPicker month;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final NumberPicker year;

  private ViewTimePickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker day,
      @NonNull NumberPicker month, @NonNull TextView ok, @NonNull TextView title,
      @NonNull NumberPicker year) {
    this.rootView = rootView;
    this.day = day;
    this.month = month;
    this.ok = ok;
    this.title = title;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The attaching is the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimePickerBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be named in the exception.
    int id;
    // For example, a tree holding day, month, ok and title but no year passes four checks and
    // breaks at the last one, so the message names year.
    missingId: {
      id = R.id.day;
      // The assignment casts to NumberPicker, so a view of a different class under this id throws
      // ClassCastException rather than the missing-view exception. The same holds for month and
      // year.
      NumberPicker day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.month;
      NumberPicker month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year;
      NumberPicker year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a LinearLayout.
      return new ViewTimePickerBinding((LinearLayout) rootView, day, month, ok, title, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
