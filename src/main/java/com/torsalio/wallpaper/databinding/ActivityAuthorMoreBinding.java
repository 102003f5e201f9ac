/*
 * Inflates or binds the activity_author_more layout and exposes its LinearLayout root along with
 * the TabLayout and ViewPager inside it. Both inflate overloads end in bind. bind looks up each
 * child by ID in a fixed order and builds the binding only when every lookup succeeds; otherwise
 * it throws, naming the first missing ID.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;

public final class ActivityAuthorMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAuthorMoreBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root with the parent's layout
    // parameters applied. The explicit addView then attaches it, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_author_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorMoreBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        // Leaving the labeled block skips construction and falls through to the error report, with
        // id still holding this view's ID.
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityAuthorMoreBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // This yields the full resource name, such as "com.torsalio.wallpaper:id/view_pager", rather than
    // the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
