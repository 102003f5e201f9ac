/*
 * Binds the activity_me_info layout: a head image, four LinearLayout rows named for city, date,
 * name and sex, and five TextViews including tvId. inflate builds the tree and defers to bind.
 * bind resolves the ten ids one by one in a fixed order and passes them all to the private
 * constructor, so a binding exists only when every view was found. The fields are final and never
 * reassigned after construction.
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

public final class ActivityMeInfoBinding implements ViewBinding {
  /**
   * Top of the layout as returned by getRoot; bind casts the given view to LinearLayout, so a root
   * of another type throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  private ActivityMeInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView headImage,
      @NonNull LinearLayout llCity, @NonNull LinearLayout llDate, @NonNull LinearLayout llName,
      @NonNull LinearLayout llSex, @NonNull TextView tvCity, @NonNull TextView tvDate,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.llCity = llCity;
    this.llDate = llDate;
    this.llName = llName;
    this.llSex = llSex;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent reaches the inflater only so it can build matching layout params; attaching is done
    // separately below, which keeps root pointing at the inflated layout rather than at parent.
    View root = inflater.inflate(R.layout.activity_me_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if both ll_city and tv_name were
      // absent, only ll_city would be reported.
      id = R.id.head_image;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = rootView.findViewById(id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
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

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a wrong root type is detected
      // last.
      return new ActivityMeInfoBinding((LinearLayout) rootView, headImage, llCity, llDate, llName,
          llSex, tvCity, tvDate, tvId, tvName, tvSex);
    }
    // id still holds the value set just before the failed lookup, which is what makes the message
    // name the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
