/*
 * Binds pop_logout: three TextViews under a LinearLayout root are looked up once and kept as
 * public final fields. inflate creates the tree and delegates to bind. bind returns a binding only
 * when all three are found and otherwise throws naming the first absent id.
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

/**
 * A view binding for use with pop_logout.xml.
 */
@SuppressWarnings("unused")
public final class PopLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closePop;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private PopLogoutBinding(@NonNull LinearLayout rootView, @NonNull TextView closePop,
      @NonNull TextView tvAgree, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.closePop = closePop;
    this.tvAgree = tvAgree;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static PopLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static PopLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root is returned and passed to bind. Attaching is left
    // to addView below, which needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.pop_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static PopLogoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go close_pop, tv_agree, tv_text, and id is set before each. If close_pop is found
    // but tv_agree is not, the exception names tv_agree and tv_text is never searched.
    missingId: {
      id = R.id.close_pop;
      TextView closePop = rootView.findViewById(id);
      if (closePop == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new PopLogoutBinding((LinearLayout) rootView, closePop, tvAgree, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
