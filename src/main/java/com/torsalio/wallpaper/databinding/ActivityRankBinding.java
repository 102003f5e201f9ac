/*
 * Holds typed references to the views of the activity_rank layout so callers reach them without
 * their own lookups. Both inflate overloads create the layout and end in bind, which can also be
 * given a root inflated elsewhere. bind finds fifteen child views by id and only then calls the
 * private constructor. A layout missing any of those ids makes bind throw rather than return a
 * partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field, this is non-null whenever an instance exists, because the constructor
   * is private and bind reaches it only after finding each view.
   */
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivData;

  @NonNull
  public final ImageView ivHeadCover1;

  @NonNull
  public final ImageView ivHeadCover2;

  @NonNull
  public final ImageView ivHeadCover3;

  @NonNull
  public final RecyclerView rankRecyclerview;

  /**
   * Pull-to-refresh container from the SmartRefresh library; its id, recharge_details_smart, is
   * the same one the search and stone-record layouts use.
   */
  @NonNull
  public final SmartRefreshLayout rechargeDetailsSmart;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvId1;

  @NonNull
  public final TextView tvId2;

  @NonNull
  public final TextView tvId3;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  private ActivityRankBinding(@NonNull LinearLayout rootView, @NonNull MaterialHeader header,
      @NonNull ImageView ivBack, @NonNull ImageView ivData, @NonNull ImageView ivHeadCover1,
      @NonNull ImageView ivHeadCover2, @NonNull ImageView ivHeadCover3,
      @NonNull RecyclerView rankRecyclerview, @NonNull SmartRefreshLayout rechargeDetailsSmart,
      @NonNull TextView tvCount, @NonNull TextView tvId1, @NonNull TextView tvId2,
      @NonNull TextView tvId3, @NonNull TextView tvOne, @NonNull TextView tvThree,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.header = header;
    this.ivBack = ivBack;
    this.ivData = ivData;
    this.ivHeadCover1 = ivHeadCover1;
    this.ivHeadCover2 = ivHeadCover2;
    this.ivHeadCover3 = ivHeadCover3;
    this.rankRecyclerview = rankRecyclerview;
    this.rechargeDetailsSmart = rechargeDetailsSmart;
    this.tvCount = tvCount;
    this.tvId1 = tvId1;
    this.tvId2 = tvId2;
    this.tvId3 = tvId3;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  /**
   * Returns the same LinearLayout that bind received, not a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_width and layout_height are not turned into layout
    // params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than the parent. The parent is still given so the root gets layout params fitted to it, and
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required view in a fixed order and stops at the first absent one. Example: if
   * header through tv_count resolve but tv_id1 does not, the block is left with id equal to
   * R.id.tv_id1, the later views are never looked up, and the message names that id.
   */
  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      MaterialHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_data;
      ImageView ivData = rootView.findViewById(id);
      if (ivData == null) {
        break missingId;
      }

      id = R.id.iv_head_cover_1;
      ImageView ivHeadCover1 = rootView.findViewById(id);
      if (ivHeadCover1 == null) {
        break missingId;
      }

      id = R.id.iv_head_cover_2;
      ImageView ivHeadCover2 = rootView.findViewById(id);
      if (ivHeadCover2 == null) {
        break missingId;
      }

      id = R.id.iv_head_cover_3;
      ImageView ivHeadCover3 = rootView.findViewById(id);
      if (ivHeadCover3 == null) {
        break missingId;
      }

      id = R.id.rank_recyclerview;
      RecyclerView rankRecyclerview = rootView.findViewById(id);
      if (rankRecyclerview == null) {
        break missingId;
      }

      id = R.id.recharge_details_smart;
      SmartRefreshLayout rechargeDetailsSmart = rootView.findViewById(id);
      if (rechargeDetailsSmart == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_id1;
      TextView tvId1 = rootView.findViewById(id);
      if (tvId1 == null) {
        break missingId;
      }

      id = R.id.tv_id2;
      TextView tvId2 = rootView.findViewById(id);
      if (tvId2 == null) {
        break missingId;
      }

      id = R.id.tv_id3;
      TextView tvId3 = rootView.findViewById(id);
      if (tvId3 == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityRankBinding((LinearLayout) rootView, header, ivBack, ivData, ivHeadCover1,
          ivHeadCover2, ivHeadCover3, rankRecyclerview, rechargeDetailsSmart, tvCount, tvId1, tvId2,
          tvId3, tvOne, tvThree, tvTwo);
    }
    // getResourceName turns the integer id into its package:id/entry name so the message points at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
