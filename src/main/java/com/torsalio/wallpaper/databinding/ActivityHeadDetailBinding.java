/*
 * Inflates or binds the activity_head_detail layout and exposes eleven children of its
 * LinearLayout root: two ImageViews, four LinearLayouts, one RadiuImageView and four TextViews.
 * Both inflate overloads funnel into bind, which resolves each child by ID in declaration order
 * and builds the binding only if all eleven are found. A missing view stops the lookups and raises
 * a NullPointerException carrying that ID's resource name, so later IDs are never checked.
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
import com.torsalio.wallpaper.view.RadiuImageView;

public final class ActivityHeadDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llSee;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llZan;

  /**
   * This field is separate from rootView: it is a child found under R.id.root, not the layout's
   * own root that getRoot returns.
   */
  @NonNull
  public final RadiuImageView root;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhotoId;

  @NonNull
  public final TextView tvTime;

  private ActivityHeadDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivZan, @NonNull LinearLayout llConfirm, @NonNull LinearLayout llSee,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llZan, @NonNull RadiuImageView root,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvPhotoId,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivZan = ivZan;
    this.llConfirm = llConfirm;
    this.llSee = llSee;
    this.llShare = llShare;
    this.llZan = llZan;
    this.root = root;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvPhotoId = tvPhotoId;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root here is the inflated layout root and has nothing to do with the field
    // of the same name. Passing parent with attach set to false applies the parent's layout
    // parameters. addView attaches the root separately, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_head_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadDetailBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = rootView.findViewById(id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_see;
      LinearLayout llSee = rootView.findViewById(id);
      if (llSee == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = rootView.findViewById(id);
      if (llZan == null) {
        break missingId;
      }

      // The result is assigned to a RadiuImageView, so a view of another type under this ID throws
      // ClassCastException rather than being reported as missing.
      id = R.id.root;
      RadiuImageView root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_photo_id;
      TextView tvPhotoId = rootView.findViewById(id);
      if (tvPhotoId == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityHeadDetailBinding((LinearLayout) rootView, ivHead, ivZan, llConfirm, llSee,
          llShare, llZan, root, tvId, tvName, tvPhotoId, tvTime);
    }
    // id holds the ID of the failed lookup, for example R.id.tv_photo_id when only that view is
    // absent, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
