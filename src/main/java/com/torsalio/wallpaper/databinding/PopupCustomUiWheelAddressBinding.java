/*
 * Gives typed access to the popup_custom_ui_wheel_address layout: a root LinearLayout, a
 * FrameLayout, a plain View and two TextViews. inflate builds the tree and passes it to bind,
 * which checks the four ids in order. bind throws, naming the first missing id; otherwise it sets
 * every field, and none is null.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;

public final class PopupCustomUiWheelAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBody;

  /**
   * Typed as View, so a widget of any class under header_divider satisfies the binding.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView mineAddressCountyHint;

  @NonNull
  public final TextView tvConfirm;

  private PopupCustomUiWheelAddressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBody, @NonNull View headerDivider,
      @NonNull TextView mineAddressCountyHint, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.flBody = flBody;
    this.headerDivider = headerDivider;
    this.mineAddressCountyHint = mineAddressCountyHint;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCustomUiWheelAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCustomUiWheelAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView below only when asked, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.popup_custom_ui_wheel_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCustomUiWheelAddressBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be named in the exception.
    int id;
    // The lookup order is fl_body, header_divider, mine_address_county_hint, tv_confirm. So if
    // both of the last two are missing, the message names mine_address_county_hint.
    missingId: {
      id = R.id.fl_body;
      FrameLayout flBody = rootView.findViewById(id);
      if (flBody == null) {
        break missingId;
      }

      id = R.id.header_divider;
      // Because the target type is View, this lookup cannot fail on the view's class, only on an
      // absent id.
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.mine_address_county_hint;
      TextView mineAddressCountyHint = rootView.findViewById(id);
      if (mineAddressCountyHint == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Here only the root cast can throw ClassCastException, which happens if the top view is not
      // a LinearLayout.
      return new PopupCustomUiWheelAddressBinding((LinearLayout) rootView, flBody, headerDivider,
          mineAddressCountyHint, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
