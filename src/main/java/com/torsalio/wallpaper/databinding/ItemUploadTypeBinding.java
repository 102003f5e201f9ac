/*
 * Binds item_upload_type, whose LinearLayout root is exposed twice: privately through getRoot and
 * publicly as the root field, both the same object. Only tv_name is looked up, so this bind needs
 * no labelled block.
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

/**
 * A view binding for use with item_upload_type.xml.
 */
@SuppressWarnings("unused")
public final class ItemUploadTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView; bind casts the incoming view once and passes it for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvName;

  private ItemUploadTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ItemUploadTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ItemUploadTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.item_upload_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ItemUploadTypeBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of the wrong type fails with ClassCastException
    // even when tv_name is present.
    LinearLayout root = (LinearLayout) rootView;

    int id = R.id.tv_name;
    TextView tvName = rootView.findViewById(id);
    // A null tv_name is turned into its resource name and thrown as NullPointerException, so no
    // binding is built.
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemUploadTypeBinding((LinearLayout) rootView, root, tvName);
  }
}
