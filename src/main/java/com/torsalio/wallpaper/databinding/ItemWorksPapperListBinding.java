/*
 * Binds the item_works_papper_list layout: a RelativeLayout root with a RadiuImageView, an
 * ImageView and three TextViews kept as public final fields. inflate makes the tree and passes it
 * to bind. bind resolves all five children before calling the private constructor, so callers get
 * either a full binding or a NullPointerException naming the first absent id.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.view.RadiuImageView;

/**
 * A view binding for use with item_works_papper_list.xml.
 */
@SuppressWarnings("unused")
public final class ItemWorksPapperListBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the incoming view to RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadiuImageView homeImage;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  private ItemWorksPapperListBinding(@NonNull RelativeLayout rootView,
      @NonNull RadiuImageView homeImage, @NonNull ImageView ivZan, @NonNull TextView tvName,
      @NonNull TextView tvNum1, @NonNull TextView tvNum2) {
    this.rootView = rootView;
    this.homeImage = homeImage;
    this.ivZan = ivZan;
    this.tvName = tvName;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ItemWorksPapperListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ItemWorksPapperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.item_works_papper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ItemWorksPapperListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Five searches run in the order home_image, iv_zan, tv_name, tv_num1, tv_num2. id is
    // overwritten before each, so the break leaves it on the first view that was null, e.g. iv_zan
    // when only iv_zan and tv_num2 are absent.
    missingId: {
      id = R.id.home_image;
      RadiuImageView homeImage = rootView.findViewById(id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = rootView.findViewById(id);
      if (tvNum2 == null) {
        break missingId;
      }

      return new ItemWorksPapperListBinding((RelativeLayout) rootView, homeImage, ivZan, tvName,
          tvNum1, tvNum2);
    }
    // Converts the numeric id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
