/*
 * Binds pop_change_gold: a LinearLayout root holding an EditText and three TextViews, all kept as
 * public final fields. inflate builds the tree and hands it to bind, which searches each id in
 * turn and builds the binding only once all four are found. Otherwise bind throws a
 * NullPointerException naming the first absent id.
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

/**
 * A view binding for use with pop_change_gold.xml.
 */
@SuppressWarnings("unused")
public final class PopChangeGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final TextView tvChangeNum;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConut;

  private PopChangeGoldBinding(@NonNull LinearLayout rootView, @NonNull EditText edtInput,
      @NonNull TextView tvChangeNum, @NonNull TextView tvConfirm, @NonNull TextView tvConut) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.tvChangeNum = tvChangeNum;
    this.tvConfirm = tvConfirm;
    this.tvConut = tvConut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static PopChangeGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static PopChangeGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the inflated root, not the parent; the parent
    // only supplies layout params. addView then attaches the root by hand, which needs a non-null
    // parent.
    @NonNull View root = inflater.inflate(R.layout.pop_change_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static PopChangeGoldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order is edt_input, tv_change_num, tv_confirm, tv_conut, and id is set before each search.
    // If tv_confirm is null the block ends there and tv_conut is never searched.
    missingId: {
      id = R.id.edt_input;
      // The result is assigned to EditText, so an edt_input of another view type throws
      // ClassCastException.
      EditText edtInput = rootView.findViewById(id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.tv_change_num;
      TextView tvChangeNum = rootView.findViewById(id);
      if (tvChangeNum == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_conut;
      TextView tvConut = rootView.findViewById(id);
      if (tvConut == null) {
        break missingId;
      }

      return new PopChangeGoldBinding((LinearLayout) rootView, edtInput, tvChangeNum, tvConfirm,
          tvConut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
