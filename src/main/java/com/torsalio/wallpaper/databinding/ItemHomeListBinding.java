/*
 * Maps the item_home_list layout onto a RadiuImageView, an ImageView and two text views under a
 * RelativeLayout root. The fields match those in ItemHeadListBinding, but it inflates a different
 * layout. Both inflate overloads funnel into bind, which resolves the four views by ID in order.
 * bind either returns an instance with every field set or throws a NullPointerException naming the
 * first missing view.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.view.RadiuImageView;

public final class ItemHomeListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadiuImageView homeImage;

    @NonNull
    public final ImageView ivZan;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    private ItemHomeListBinding(@NonNull RelativeLayout rootView, @NonNull RadiuImageView homeImage,
            @NonNull ImageView ivZan, @NonNull TextView tvName, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.homeImage = homeImage;
        this.ivZan = ivZan;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params built from its own layout attributes,
        // and it stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view the layout root for the cast
        // in bind. addView then throws if attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.item_home_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If several IDs are absent, only the first in the order home_image, iv_zan, tv_name,
            // tv_num is reported.
            id = R.id.home_image;
            RadiuImageView homeImage = rootView.findViewById(id);
            if (homeImage == null) {
                break missingId;
            }

            id = R.id.iv_zan;
            // findViewById checks the root and its descendants. With duplicate IDs, only the first
            // match found is bound.
            ImageView ivZan = rootView.findViewById(id);
            if (ivZan == null) {
                break missingId;
            }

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

            // The cast expects a RelativeLayout root, or it throws ClassCastException.
            return new ItemHomeListBinding((RelativeLayout) rootView, homeImage, ivZan, tvName, tvNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
