/*
 * Gives typed access to the pop_receive_gold layout, whose root is a RelativeLayout, and to four
 * views inside it. inflate builds the tree and hands it to bind, which checks each id in order and
 * throws, naming the first one that is absent.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;

public final class PopReceiveGoldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivClose;

  /**
   * A child LinearLayout found by the id root. It is separate from the private rootView that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAgree;

  private PopReceiveGoldBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivClose, @NonNull LinearLayout root, @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.image = image;
    this.ivClose = ivClose;
    this.root = root;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReceiveGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReceiveGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the whole inflated tree, not the field of the same name. parent only
    // supplies layout params, and adding the view is left to the check below.
    View root = inflater.inflate(R.layout.pop_receive_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReceiveGoldBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.root;
      // The lookup order is image, iv_close, root, tv_agree, and that order decides which id is
      // reported when several views are missing.
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of the tree is not a RelativeLayout.
      return new PopReceiveGoldBinding((RelativeLayout) rootView, image, ivClose, root, tvAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
