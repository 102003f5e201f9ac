/*
 * Binds pop_change_stone, holding typed references to an EditText and three TextViews under a
 * LinearLayout root. Only bind can create the object, called directly or through inflate. bind
 * builds it only after every lookup succeeds, so each public field is non-null on any instance.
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
 * A view binding for use with pop_change_stone.xml.
 */
@SuppressWarnings("unused")
public final class PopChangeStoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConut;

  @NonNull
  public final TextView tvTo;

  private PopChangeStoneBinding(@NonNull LinearLayout rootView, @NonNull EditText edtInput,
      @NonNull TextView tvConfirm, @NonNull TextView tvConut, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.tvConfirm = tvConfirm;
    this.tvConut = tvConut;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored, not a fresh lookup.
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static PopChangeStoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static PopChangeStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the new root for bind. A true attachToParent then
    // attaches it with addView and requires parent to be non-null.
    @NonNull View root = inflater.inflate(R.layout.pop_change_stone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static PopChangeStoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Searches run edt_input, tv_confirm, tv_conut, tv_to. The first null breaks out with id on
    // that view, so with tv_conut and tv_to both absent the message names tv_conut.
    missingId: {
      id = R.id.edt_input;
      EditText edtInput = rootView.findViewById(id);
      if (edtInput == null) {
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

      id = R.id.tv_to;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      return new PopChangeStoneBinding((LinearLayout) rootView, edtInput, tvConfirm, tvConut, tvTo);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
