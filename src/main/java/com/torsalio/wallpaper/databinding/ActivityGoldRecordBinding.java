/*
 * Binds the activity_gold_record layout and exposes its LinearLayout root plus eight children: a
 * BallPulseFooter, a MaterialHeader, a RecyclerView, a SmartRefreshLayout and four TextViews. Both
 * inflate overloads delegate to bind. bind resolves the children in a fixed order and returns a
 * binding that holds all of them, or throws a NullPointerException naming the first ID it could
 * not find. Once a binding exists, callers read the public final fields directly and none of them
 * is null.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGoldRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BallPulseFooter footer;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView homeRecyclerview;

  @NonNull
  public final SmartRefreshLayout rechargeDetailsSmart;

  @NonNull
  public final TextView tvAddup;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvSpecies;

  @NonNull
  public final TextView tvStone;

  private ActivityGoldRecordBinding(@NonNull LinearLayout rootView, @NonNull BallPulseFooter footer,
      @NonNull MaterialHeader header, @NonNull RecyclerView homeRecyclerview,
      @NonNull SmartRefreshLayout rechargeDetailsSmart, @NonNull TextView tvAddup,
      @NonNull TextView tvChange, @NonNull TextView tvSpecies, @NonNull TextView tvStone) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.homeRecyclerview = homeRecyclerview;
    this.rechargeDetailsSmart = rechargeDetailsSmart;
    this.tvAddup = tvAddup;
    this.tvChange = tvChange;
    this.tvSpecies = tvSpecies;
    this.tvStone = tvStone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the returned view the layout root; when attachToParent is true,
    // addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gold_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldRecordBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, from footer to tv_stone. If both header and tv_change were
    // absent, only header would be reported, because the block is left at the first failure.
    missingId: {
      id = R.id.footer;
      BallPulseFooter footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      MaterialHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.home_recyclerview;
      RecyclerView homeRecyclerview = rootView.findViewById(id);
      if (homeRecyclerview == null) {
        break missingId;
      }

      id = R.id.recharge_details_smart;
      SmartRefreshLayout rechargeDetailsSmart = rootView.findViewById(id);
      if (rechargeDetailsSmart == null) {
        break missingId;
      }

      id = R.id.tv_addup;
      TextView tvAddup = rootView.findViewById(id);
      if (tvAddup == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_species;
      TextView tvSpecies = rootView.findViewById(id);
      if (tvSpecies == null) {
        break missingId;
      }

      id = R.id.tv_stone;
      TextView tvStone = rootView.findViewById(id);
      if (tvStone == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivityGoldRecordBinding((LinearLayout) rootView, footer, header,
          homeRecyclerview, rechargeDetailsSmart, tvAddup, tvChange, tvSpecies, tvStone);
    }
    // id still holds the ID of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
