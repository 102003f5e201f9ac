/*
 * Maps the item_author_list layout onto an image view, a nested RecyclerView and three text views
 * under a LinearLayout root. inflate creates the tree and bind resolves the five views by ID. Any
 * absent view aborts with a NullPointerException that names it, so every returned instance has all
 * five fields set. The nested RecyclerView is only held here; this class gives it no adapter or
 * layout manager.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;

public final class ItemAuthorListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView homeImage;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRank;

    private ItemAuthorListBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeImage,
            @NonNull RecyclerView recyclerview, @NonNull TextView tvId, @NonNull TextView tvName,
            @NonNull TextView tvRank) {
        this.rootView = rootView;
        this.homeImage = homeImage;
        this.recyclerview = recyclerview;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvRank = tvRank;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuthorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuthorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is passed, the inflater can still build layout params from it even though
        // the view is not attached, so the item root's width and height attributes take effect.
        View root = inflater.inflate(R.layout.item_author_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuthorListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so an early exit names exactly the view that
        // failed. For example, a layout that has home_image, recyclerview and tv_id but lacks
        // tv_name leaves with id equal to R.id.tv_name.
        missingId: {
            id = R.id.home_image;
            ImageView homeImage = rootView.findViewById(id);
            if (homeImage == null) {
                break missingId;
            }

            // findViewById searches the root and all its descendants. If two views share an ID,
            // only the first match it reaches is bound.
            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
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

            id = R.id.tv_rank;
            TextView tvRank = rootView.findViewById(id);
            if (tvRank == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root. Any other root type raises ClassCastException,
            // not the missing-view error below.
            return new ItemAuthorListBinding((LinearLayout) rootView, homeImage, recyclerview, tvId, tvName,
                    tvRank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
