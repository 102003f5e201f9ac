/*
 * Gives typed access to the pop_set_paper layout: a root LinearLayout and four TextViews. Callers
 * either inflate or bind an existing tree, then use the public fields. bind throws
 * NullPointerException naming the first of tv_all, tv_cancel, tv_desk and tv_lock that it cannot
 * find, checked in that order.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;

public final class PopSetPaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesk;

  @NonNull
  public final TextView tvLock;

  private PopSetPaperBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAll,
      @NonNull TextView tvCancel, @NonNull TextView tvDesk, @NonNull TextView tvLock) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvDesk = tvDesk;
    this.tvLock = tvLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSetPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached, and its XML layout_ attributes have no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSetPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so
    // parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.pop_set_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSetPaperBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be named in the exception.
    int id;
    // For example, a tree with tv_all and tv_cancel but no tv_desk breaks with id equal to
    // R.id.tv_desk, and the tv_lock lookup never runs.
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desk;
      TextView tvDesk = rootView.findViewById(id);
      if (tvDesk == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      return new PopSetPaperBinding((LinearLayout) rootView, tvAll, tvCancel, tvDesk, tvLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
