/*
 * Gives typed access to the tab_layout_item layout: a RelativeLayout root with one TextView,
 * tabSelect, which bind finds by id.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;

public final class TabLayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tabSelect;

  private TabLayoutItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tabSelect) {
    this.rootView = rootView;
    this.tabSelect = tabSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent below only when asked, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.tab_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutItemBinding bind(@NonNull View rootView) {
    // With a single view to find, no labeled block is needed. A failed lookup throws at once, with
    // the resource name of tab_select in the message.
    TextView tabSelect = rootView.findViewById(R.id.tab_select);
    if (tabSelect == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tab_select)));
    }

    // Throws ClassCastException if the top view is not a RelativeLayout.
    return new TabLayoutItemBinding((RelativeLayout) rootView, tabSelect);
  }
}
