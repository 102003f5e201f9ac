/*
 * Holds the views of an item_works_head_list tree: a RelativeLayout root, a RadiuImageView and
 * three TextViews. inflate produces the tree, and bind resolves each child, casting the root to
 * RelativeLayout and the image to RadiuImageView. A view that cannot be found stops bind with a
 * NullPointerException naming its id.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.view.RadiuImageView;

/**
 * A view binding for use with item_works_head_list.xml.
 */
@SuppressWarnings("unused")
public final class ItemWorksHeadListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns findViewById's result to RadiuImageView, so the home_image element must be that
   * type or a subclass, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final RadiuImageView homeImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  private ItemWorksHeadListBinding(@NonNull RelativeLayout rootView,
      @NonNull RadiuImageView homeImage, @NonNull TextView tvName, @NonNull TextView tvNum1,
      @NonNull TextView tvNum2) {
    this.rootView = rootView;
    this.homeImage = homeImage;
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
  public static ItemWorksHeadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ItemWorksHeadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the item root, which is what bind expects. The
    // manual addView afterwards requires a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.item_works_head_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ItemWorksHeadListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go home_image, tv_name, tv_num1, tv_num2. The first null breaks out with id left on
    // that view, so with tv_num1 and tv_num2 both missing only tv_num1 is named.
    missingId: {
      id = R.id.home_image;
      RadiuImageView homeImage = rootView.findViewById(id);
      if (homeImage == null) {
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

      return new ItemWorksHeadListBinding((RelativeLayout) rootView, homeImage, tvName, tvNum1,
          tvNum2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
