/*
 * Gives typed access to the activity_setting layout: two LinearLayouts and four text views beneath
 * a LinearLayout root. The inflate overloads create the layout and pass its root to bind. bind
 * resolves all six ids before calling the private constructor and throws on the first that is
 * absent, so a returned binding has no null field.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCannel;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLoginout;

  @NonNull
  public final TextView tvVersion;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCannel,
      @NonNull LinearLayout llPwd, @NonNull TextView tvCopy, @NonNull TextView tvEmail,
      @NonNull TextView tvLoginout, @NonNull TextView tvVersion) {
    // Assigns without checks; the constructor is private and bind calls it only after every lookup
    // succeeded.
    this.rootView = rootView;
    this.llCannel = llCannel;
    this.llPwd = llPwd;
    this.tvCopy = tvCopy;
    this.tvEmail = tvEmail;
    this.tvLoginout = tvLoginout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment returns the layout root rather than the parent; the parent,
    // when given, only sizes the root's layout params until addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if ll_cannel, ll_pwd and tv_copy resolve but tv_email does not, id is R.id.tv_email
   * when the labeled block is left, and tv_loginout and tv_version are skipped.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_cannel;
      LinearLayout llCannel = rootView.findViewById(id);
      if (llCannel == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = rootView.findViewById(id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_loginout;
      TextView tvLoginout = rootView.findViewById(id);
      if (tvLoginout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, llCannel, llPwd, tvCopy, tvEmail,
          tvLoginout, tvVersion);
    }
    // The resource name, rather than the integer, goes into the NullPointerException so the
    // failing entry can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
