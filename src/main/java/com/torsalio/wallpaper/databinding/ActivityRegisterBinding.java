/*
 * Gives typed access to the activity_register layout: five text inputs, three images and four text
 * views under a LinearLayout root. The inflate overloads build the layout and pass its root to
 * bind. bind looks up each view by id and only then calls the private constructor, so a binding
 * never holds a null view. bind also accepts a root the caller inflated itself.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The view bind was given; getRoot hands back this object, and all other fields were found
   * inside its tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtInvitation;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtPwd2;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivEye1;

  @NonNull
  public final ImageView ivEye2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Stores the arguments without checks of its own, since bind has already rejected any null view
   * before calling it.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCode,
      @NonNull EditText edtInvitation, @NonNull EditText edtPhone, @NonNull EditText edtPwd,
      @NonNull EditText edtPwd2, @NonNull ImageView ivCheck, @NonNull ImageView ivEye1,
      @NonNull ImageView ivEye2, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCode, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtInvitation = edtInvitation;
    this.edtPhone = edtPhone;
    this.edtPwd = edtPwd;
    this.edtPwd2 = edtPwd2;
    this.ivCheck = ivCheck;
    this.ivEye1 = ivEye1;
    this.ivEye2 = ivEye2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachment off, the call returns the
    // inflated root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; this is done after inflation so the returned
      // view stays the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twelve child ids in declaration order. Example: with edt_code and edt_invitation
   * present but edt_phone absent, id holds R.id.edt_phone when the block exits and the exception
   * names it.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edt_code;
      EditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_invitation;
      EditText edtInvitation = rootView.findViewById(id);
      if (edtInvitation == null) {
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

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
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

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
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

      // Every lookup succeeded; casting a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityRegisterBinding((LinearLayout) rootView, edtCode, edtInvitation, edtPhone,
          edtPwd, edtPwd2, ivCheck, ivEye1, ivEye2, tv1, tv2, tvCode, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout edit that drops or
    // renames an id fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
