/*
 * Gives typed access to the pop_to_photo layout: a root LinearLayout with two ImageViews, two
 * nested LinearLayouts and two TextViews. Both inflate overloads go through bind, which checks the
 * six ids in field order, head_image first and tv_name last. It returns an instance only when
 * every id resolves, and the final fields keep each instance tied to the tree it was bound from.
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

public final class PopToPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llPopShare;

  /**
   * Found by the id ll_root. It is the same object as rootView only if the top view itself carries
   * that id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  private PopToPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView headImage,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout llPopShare, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.ivQrcode = ivQrcode;
    this.llPopShare = llPopShare;
    this.llRoot = llRoot;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopToPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopToPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and adding is done below. So attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.pop_to_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopToPhotoBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be named in the exception.
    int id;
    // For example, if head_image and iv_qrcode resolve but ll_pop_share does not, the break leaves
    // id at R.id.ll_pop_share and the last three lookups never run.
    missingId: {
      id = R.id.head_image;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_pop_share;
      LinearLayout llPopShare = rootView.findViewById(id);
      if (llPopShare == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException when the top view of the tree is not a LinearLayout.
      return new PopToPhotoBinding((LinearLayout) rootView, headImage, ivQrcode, llPopShare, llRoot,
          tvCode, tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, e.g.
    // com.torsalio.wallpaper:id/tv_code, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
