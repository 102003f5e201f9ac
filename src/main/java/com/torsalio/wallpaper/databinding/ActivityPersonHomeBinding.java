/*
 * Binds the activity_person_home layout, whose root is a RelativeLayout. It holds a back image,
 * two LinearLayouts named llCollect and llInfo, a RelativeLayout named rlBg, and a tab strip with
 * a view pager. inflate builds the tree and defers to bind. bind resolves the six ids in order and
 * throws naming the first absent one; otherwise it builds a holder of the found views.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;

public final class ActivityPersonHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * findViewById also checks the view it is called on, so rlBg is the root itself if the root
   * carries the rl_bg id.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPersonHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llInfo,
      @NonNull RelativeLayout rlBg, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llCollect = llCollect;
    this.llInfo = llInfo;
    this.rlBg = rlBg;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the value kept is the layout root; attaching via addView afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_person_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; when several views are missing only the first one checked,
      // ivBack here, is reported.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is then cast to RelativeLayout.
      return new ActivityPersonHomeBinding((RelativeLayout) rootView, ivBack, llCollect, llInfo,
          rlBg, tabLayout, viewPager);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
