/*
 * Holds typed references to the five child views of an item_rank_list tree, one ImageView and four
 * TextViews, under a LinearLayout root. The tree comes either from inflate, which creates it and
 * hands it on, or from a view passed straight to bind. bind resolves every child before
 * constructing the object, so an instance never holds a partial set of views.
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
 * A view binding for use with item_rank_list.xml.
 */
@SuppressWarnings("unused")
public final class ItemRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvUsernum;

  private ItemRankListBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeImage,
      @NonNull TextView tvBonus, @NonNull TextView tvName, @NonNull TextView tvRank,
      @NonNull TextView tvUsernum) {
    this.rootView = rootView;
    this.homeImage = homeImage;
    this.tvBonus = tvBonus;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvUsernum = tvUsernum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching through
    // inflate would return the parent instead of the item root.
    @NonNull View root = inflater.inflate(R.layout.item_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ItemRankListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Five lookups run in the order home_image, tv_bonus, tv_name, tv_rank, tv_usernum, and the
    // first one that returns null ends the block. If tv_name and tv_usernum were both missing, the
    // exception would name only tv_name.
    missingId: {
      id = R.id.home_image;
      ImageView homeImage = rootView.findViewById(id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = rootView.findViewById(id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_usernum;
      TextView tvUsernum = rootView.findViewById(id);
      if (tvUsernum == null) {
        break missingId;
      }

      return new ItemRankListBinding((LinearLayout) rootView, homeImage, tvBonus, tvName, tvRank,
          tvUsernum);
    }
    // Reached only through a break, so id holds the resource id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
