/*
 * Binds the activity_me_map layout, which holds a text input, a LinearLayout named llSearch, and a
 * RecyclerView inside a SmartRefreshLayout with its MaterialHeader and BallPulseFooter. inflate
 * builds the tree and hands it to bind. bind resolves six ids in order and throws naming the first
 * one absent. Otherwise it returns a holder of the found views whose fields cannot be reassigned.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMeMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInput;

  /**
   * Header and footer are looked up as separate views by their own ids rather than taken from the
   * refresh layout, so each must carry its id in the layout.
   */
  @NonNull
  public final BallPulseFooter footer;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView homeRecyclerview;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout rechargeDetailsSmart;

  private ActivityMeMapBinding(@NonNull LinearLayout rootView, @NonNull EditText edtInput,
      @NonNull BallPulseFooter footer, @NonNull MaterialHeader header,
      @NonNull RecyclerView homeRecyclerview, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout rechargeDetailsSmart) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.footer = footer;
    this.header = header;
    this.homeRecyclerview = homeRecyclerview;
    this.llSearch = llSearch;
    this.rechargeDetailsSmart = rechargeDetailsSmart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the value returned is the layout root; attachment, if asked
    // for, follows with addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_me_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_input;
      EditText edtInput = rootView.findViewById(id);
      if (edtInput == null) {
        break missingId;
      }

      // If another view in this tree shares an id, findViewById returns whichever it reaches
      // first; a view of a type other than the declared one throws ClassCastException at the
      // assignment.
      id = R.id.footer;
      BallPulseFooter footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      MaterialHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.home_recyclerview;
      RecyclerView homeRecyclerview = rootView.findViewById(id);
      if (homeRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recharge_details_smart;
      SmartRefreshLayout rechargeDetailsSmart = rootView.findViewById(id);
      if (rechargeDetailsSmart == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast to LinearLayout happens
      // here, after every lookup.
      return new ActivityMeMapBinding((LinearLayout) rootView, edtInput, footer, header,
          homeRecyclerview, llSearch, rechargeDetailsSmart);
    }
    // Builds the exception message from the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
