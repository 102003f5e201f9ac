/*
 * Gives typed access to the pop_privacy_user layout: its root LinearLayout plus five child views.
 * Both inflate overloads build the view tree and pass it to bind, which looks up each child by id;
 * bind also works on a tree inflated elsewhere. A returned instance always has every field
 * non-null, because the only constructor is private and bind checks every lookup.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;

public final class PopPrivacyUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closePop;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final ImageView tvCheck;

  private PopPrivacyUserBinding(@NonNull LinearLayout rootView, @NonNull TextView closePop,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvAgree,
      @NonNull ImageView tvCheck) {
    this.rootView = rootView;
    this.closePop = closePop;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAgree = tvAgree;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPrivacyUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPrivacyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params, and the attaching happens below. So if
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.pop_privacy_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPrivacyUserBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw with id still holding that view's id. For example, if
    // close_pop exists but tv_1 does not, the message names tv_1.
    missingId: {
      id = R.id.close_pop;
      TextView closePop = rootView.findViewById(id);
      if (closePop == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_check;
      ImageView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other class throws
      // ClassCastException here.
      return new PopPrivacyUserBinding((LinearLayout) rootView, closePop, tv1, tv2, tvAgree,
          tvCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
