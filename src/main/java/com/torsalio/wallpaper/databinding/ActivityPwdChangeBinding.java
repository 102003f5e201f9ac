/*
 * Binds the activity_pwd_change layout: four EditText inputs for a code, a phone number and two
 * password entries, two ImageViews named ivEye1 and ivEye2, and two TextViews named tvCode and
 * tvConfirm. The inflate overloads inflate the layout and pass the root to bind. bind resolves the
 * eight ids in a fixed order and throws on the first one missing. Otherwise it passes every view
 * to the private constructor.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;

public final class ActivityPwdChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The inputs are typed EditText, so a plain TextView with one of these ids fails with
   * ClassCastException at the lookup's assignment.
   */
  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtPwd2;

  /**
   * ivEye1 and ivEye2 are separate views, one per password field by name; the binding only stores
   * them and adds no behaviour.
   */
  @NonNull
  public final ImageView ivEye1;

  @NonNull
  public final ImageView ivEye2;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  private ActivityPwdChangeBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCode,
      @NonNull EditText edtPhone, @NonNull EditText edtPwd, @NonNull EditText edtPwd2,
      @NonNull ImageView ivEye1, @NonNull ImageView ivEye2, @NonNull TextView tvCode,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.edtPwd = edtPwd;
    this.edtPwd2 = edtPwd2;
    this.ivEye1 = ivEye1;
    this.ivEye2 = ivEye2;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's own top view; when attachToParent
    // is true parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_pwd_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eight lookups run in this order; if edt_pwd2 and tv_code were both absent, the exception
      // names only edt_pwd2.
      id = R.id.edt_code;
      EditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      EditText edtPwd = rootView.findViewById(id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.edt_pwd2;
      EditText edtPwd2 = rootView.findViewById(id);
      if (edtPwd2 == null) {
        break missingId;
      }

      id = R.id.iv_eye1;
      ImageView ivEye1 = rootView.findViewById(id);
      if (ivEye1 == null) {
        break missingId;
      }

      id = R.id.iv_eye2;
      ImageView ivEye2 = rootView.findViewById(id);
      if (ivEye2 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds.
      return new ActivityPwdChangeBinding((LinearLayout) rootView, edtCode, edtPhone, edtPwd,
          edtPwd2, ivEye1, ivEye2, tvCode, tvConfirm);
    }
    // id was last set just before the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
