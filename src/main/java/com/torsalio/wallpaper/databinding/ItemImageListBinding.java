/*
 * Wraps an inflated item_image_list tree in an object holding typed references to its LinearLayout
 * root, one ImageView and one TextView. inflate builds the tree and passes it to bind. bind looks
 * each child up by id and throws before building the object if any child is absent.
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

/**
 * A view binding for use with item_image_list.xml.
 */
@SuppressWarnings("unused")
public final class ItemImageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView tvRank;

  private ItemImageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView headImage,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the new item root rather than the parent, and bind
    // needs that root. Attaching is then done by hand, so a true attachToParent needs a non-null
    // parent.
    @NonNull View root = inflater.inflate(R.layout.item_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ItemImageListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is set before each search, so a break leaves it on the first absent view. If both views
    // are missing, the message names head_image.
    missingId: {
      id = R.id.head_image;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      return new ItemImageListBinding((LinearLayout) rootView, headImage, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
