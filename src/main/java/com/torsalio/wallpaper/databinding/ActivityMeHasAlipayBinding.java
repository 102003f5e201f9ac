/*
 * Wraps the layout for this screen and exposes three TextView-typed views: edtZfb, edtZfbName and
 * tvConfirm. The inflate overloads build the view tree and hand it to bind. bind resolves the
 * three ids in a fixed order and throws on the first one not found; otherwise it stores them with
 * the root in final fields.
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

public final class ActivityMeHasAlipayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edtZfb;

  @NonNull
  public final TextView edtZfbName;

  @NonNull
  public final TextView tvConfirm;

  private ActivityMeHasAlipayBinding(@NonNull LinearLayout rootView, @NonNull TextView edtZfb,
      @NonNull TextView edtZfbName, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edtZfb = edtZfb;
    this.edtZfbName = edtZfbName;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeHasAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive layout params from, so the root's
    // layout_* attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeHasAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_me_has_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeHasAlipayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_zfb;
      // The field type is TextView, so this lookup also accepts any TextView subclass, such as an
      // EditText, carrying this id.
      TextView edtZfb = rootView.findViewById(id);
      if (edtZfb == null) {
        break missingId;
      }

      id = R.id.edt_zfb_name;
      TextView edtZfbName = rootView.findViewById(id);
      if (edtZfbName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityMeHasAlipayBinding((LinearLayout) rootView, edtZfb, edtZfbName,
          tvConfirm);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
