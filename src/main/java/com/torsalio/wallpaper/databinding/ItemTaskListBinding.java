/*
 * Binds the item_task_list layout, exposing its ImageView and four TextViews as public final
 * fields beside a private LinearLayout root that getRoot returns. inflate is a thin entry that
 * creates the tree and delegates to bind. bind does the lookups and the check for absent views,
 * and it is the only caller of the private constructor.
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
 * A view binding for use with item_task_list.xml.
 */
@SuppressWarnings("unused")
public final class ItemTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGet;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvTime;

  private ItemTaskListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGet,
      @NonNull TextView tvFinish, @NonNull TextView tvName, @NonNull TextView tvProcess,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivGet = ivGet;
    this.tvFinish = tvFinish;
    this.tvName = tvName;
    this.tvProcess = tvProcess;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes have no container to build params from, and
    // the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, so bind searches the item tree. When
    // attachToParent is true the parent must be non-null for addView.
    @NonNull View root = inflater.inflate(R.layout.item_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ItemTaskListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step assigns id first, then searches, and a null result breaks out with id naming that
    // view. The order is iv_get, tv_finish, tv_name, tv_process, tv_time, so an absent tv_process
    // is reported only if the three before it were found.
    missingId: {
      id = R.id.iv_get;
      ImageView ivGet = rootView.findViewById(id);
      if (ivGet == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemTaskListBinding((LinearLayout) rootView, ivGet, tvFinish, tvName, tvProcess,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
