/*
 * Maps the item_author_work_list layout, a LinearLayout root with one RadiuImageView found under
 * the author_image ID. inflate builds the tree and bind does the single lookup. bind throws if
 * that view is absent, and otherwise wraps the root and the view in a new instance.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.view.RadiuImageView;

public final class ItemAuthorWorkListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadiuImageView authorImage;

    private ItemAuthorWorkListBinding(@NonNull LinearLayout rootView,
            @NonNull RadiuImageView authorImage) {
        this.rootView = rootView;
        this.authorImage = authorImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuthorWorkListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuthorWorkListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the item root unattached. When attachToParent is true, parent must not be null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.item_author_work_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuthorWorkListBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the labeled block still sends failure through the same error path
        // as the other bindings. Whenever that path is reached, id is R.id.author_image.
        missingId: {
            id = R.id.author_image;
            RadiuImageView authorImage = rootView.findViewById(id);
            if (authorImage == null) {
                break missingId;
            }

            // The cast expects the layout root to be a LinearLayout, or it throws
            // ClassCastException.
            return new ItemAuthorWorkListBinding((LinearLayout) rootView, authorImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
