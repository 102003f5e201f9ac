/*
 * Inflates or binds the activity_me_alipay layout and exposes its LinearLayout root, two EditTexts
 * and one TextView. bind looks up edt_zfb, edt_zfb_name and tv_confirm in that order and returns a
 * binding only when all three are found. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;

public final class ActivityMeAlipayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtZfb;

  @NonNull
  public final EditText edtZfbName;

  @NonNull
  public final TextView tvConfirm;

  private ActivityMeAlipayBinding(@NonNull LinearLayout rootView, @NonNull EditText edtZfb,
      @NonNull EditText edtZfbName, @NonNull TextView tvConfirm) {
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
  public static ActivityMeAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout parameters and
    // returns the root itself. The optional addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_me_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeAlipayBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edt_zfb;
      // A view under this ID that is not an EditText throws ClassCastException instead of the
      // missing-view error.
      EditText edtZfb = rootView.findViewById(id);
      if (edtZfb == null) {
        break missingId;
      }

      id = R.id.edt_zfb_name;
      EditText edtZfbName = rootView.findViewById(id);
      if (edtZfbName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast requires a LinearLayout root.
      return new ActivityMeAlipayBinding((LinearLayout) rootView, edtZfb, edtZfbName, tvConfirm);
    }
    // id holds the ID whose lookup failed, for example edt_zfb_name when the first lookup
    // succeeded and the second did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
