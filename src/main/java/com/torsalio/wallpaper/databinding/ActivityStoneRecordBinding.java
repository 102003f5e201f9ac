/*
 * Collects the views of the activity_stone_record layout under a LinearLayout root: a list inside
 * a SmartRefresh pull-to-refresh container with a Material header and ball-pulse footer, plus
 * three text views. Callers use an inflate overload or pass their own root to bind. bind resolves
 * the seven ids in order and reaches the private constructor only when each is found; otherwise it
 * throws with the first missing id's name.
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

public final class ActivityStoneRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Load-more footer; like each public field it is non-null in any instance, since bind rejects a
   * layout without it.
   */
  @NonNull
  public final BallPulseFooter footer;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView homeRecyclerview;

  /**
   * Refresh container under the id recharge_details_smart, shared with the rank and search
   * layouts.
   */
  @NonNull
  public final SmartRefreshLayout rechargeDetailsSmart;

  @NonNull
  public final TextView tvAddup;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvStone;

  private ActivityStoneRecordBinding(@NonNull LinearLayout rootView,
      @NonNull BallPulseFooter footer, @NonNull MaterialHeader header,
      @NonNull RecyclerView homeRecyclerview, @NonNull SmartRefreshLayout rechargeDetailsSmart,
      @NonNull TextView tvAddup, @NonNull TextView tvChange, @NonNull TextView tvStone) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.homeRecyclerview = homeRecyclerview;
    this.rechargeDetailsSmart = rechargeDetailsSmart;
    this.tvAddup = tvAddup;
    this.tvChange = tvChange;
    this.tvStone = tvStone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoneRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoneRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off in this call so the inflater returns the layout root itself; when
    // attachToParent is true the root is added below instead.
    View root = inflater.inflate(R.layout.activity_stone_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with footer, header, home_recyclerview and recharge_details_smart present but
   * tv_addup missing, the block exits with id = R.id.tv_addup, and tv_change and tv_stone are
   * never looked up.
   */
  @NonNull
  public static ActivityStoneRecordBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.tv_stone;
      TextView tvStone = rootView.findViewById(id);
      if (tvStone == null) {
        break missingId;
      }

      // All lookups succeeded; the cast throws ClassCastException when the root is not a
      // LinearLayout.
      return new ActivityStoneRecordBinding((LinearLayout) rootView, footer, header,
          homeRecyclerview, rechargeDetailsSmart, tvAddup, tvChange, tvStone);
    }
    // getResourceName gives the id's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
