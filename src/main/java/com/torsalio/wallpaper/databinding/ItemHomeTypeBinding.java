/*
 * Maps the item_home_type layout, a LinearLayout root plus one text view found by tv_name, onto
 * final fields. inflate builds the tree and passes its root to bind. bind casts the root, looks up
 * tv_name, and either returns an instance or throws a NullPointerException naming tv_name.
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

public final class ItemHomeTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvName;

    private ItemHomeTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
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
    public static ItemHomeTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout attributes get no parent from which to
        // build layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root, which bind casts. A true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_home_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The layout's root view is also exposed as the "root" field.
            LinearLayout root = (LinearLayout) rootView;

            // The cast above runs before this lookup, so a root that is not a LinearLayout throws
            // ClassCastException before tv_name is checked.
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                // id is assigned only on this failure branch, and that is enough because this is
                // the only path that reaches the error code below.
                id = R.id.tv_name;
                break missingId;
            }

            // rootView and root are the same object, so getRoot() and the root field return the
            // same view.
            return new ItemHomeTypeBinding((LinearLayout) rootView, root, tvName);
        }
        // On this path id is always R.id.tv_name, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
