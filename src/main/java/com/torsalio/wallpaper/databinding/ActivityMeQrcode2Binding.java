/*
 * Binds the activity_me_qrcode2 layout: an image view for a code picture plus three TextViews
 * named tvCode, tvConfirm and tvCopy. Both inflate overloads inflate the layout and pass the root
 * to bind. bind, also usable on an existing tree, checks each id in turn and throws on the first
 * miss. Otherwise it returns an object whose getRoot gives back the LinearLayout root.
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

public final class ActivityMeQrcode2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCopy;

  private ActivityMeQrcode2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrcode,
      @NonNull TextView tvCode, @NonNull TextView tvConfirm, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeQrcode2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeQrcode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_me_qrcode2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeQrcode2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks go iv_qrcode, tv_code, tv_confirm, tv_copy; a layout missing both tv_code and
      // tv_copy reports tv_code only.
      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the view passed to bind has another
      // type.
      return new ActivityMeQrcode2Binding((LinearLayout) rootView, ivQrcode, tvCode, tvConfirm,
          tvCopy);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
