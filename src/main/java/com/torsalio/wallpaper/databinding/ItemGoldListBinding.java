/*
 * Maps the item_gold_list layout, a LinearLayout root with three text views found by tv_name,
 * tv_num and tv_time. inflate builds the tree and passes its root to bind. bind tries the IDs in
 * that order and throws a NullPointerException naming the first one absent. Otherwise it returns a
 * new instance holding the root and all three views.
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

public final class ItemGoldListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTime;

    private ItemGoldListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
            @NonNull TextView tvNum, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoldListBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent, so the root's layout_width and layout_height attributes are
        // dropped, and it is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoldListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false even when attaching, so the returned view is the layout root that bind
        // casts. If attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_gold_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoldListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup jumps past the return to the shared error path, and id holds the ID
        // that just failed. For example, a missing tv_num leaves id equal to R.id.tv_num.
        missingId: {
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root, or it throws ClassCastException.
            return new ItemGoldListBinding((LinearLayout) rootView, tvName, tvNum, tvTime);
        }
        // The exception names the view by resource name rather than by its integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
