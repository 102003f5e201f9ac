/*
 * Maps the item_dyimage_list layout, a RelativeLayout root holding a RadiuImageView and a plain
 * ImageView. inflate creates the tree and hands the root to bind. bind finds head_image and then
 * reduce_img by ID, throws a NullPointerException naming the first missing one, and otherwise
 * returns an instance holding the root and both views.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.view.RadiuImageView;

public final class ItemDyimageListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadiuImageView headImage;

    @NonNull
    public final ImageView reduceImg;

    private ItemDyimageListBinding(@NonNull RelativeLayout rootView,
            @NonNull RadiuImageView headImage, @NonNull ImageView reduceImg) {
        this.rootView = rootView;
        this.headImage = headImage;
        this.reduceImg = reduceImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDyimageListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDyimageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so inflate returns the layout root itself. addView then attaches
        // it, and it throws if attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.item_dyimage_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDyimageListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // head_image is checked first. If both IDs are absent, only head_image is reported.
            id = R.id.head_image;
            RadiuImageView headImage = rootView.findViewById(id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.reduce_img;
            ImageView reduceImg = rootView.findViewById(id);
            if (reduceImg == null) {
                break missingId;
            }

            // The cast expects a RelativeLayout root, or it throws ClassCastException.
            return new ItemDyimageListBinding((RelativeLayout) rootView, headImage, reduceImg);
        }
        // getResourceName turns the missing integer ID into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
