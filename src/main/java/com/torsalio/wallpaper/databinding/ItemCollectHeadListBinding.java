/*
 * Maps the item_collect_head_list layout, a RelativeLayout root holding a RadiuImageView and three
 * text views, onto final fields. Both inflate overloads end in bind. bind looks up home_image,
 * tv_name, tv_num1 and tv_num2 in that order, and either returns an instance holding all four or
 * throws, naming the first missing ID.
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
import com.torsalio.wallpaper.view.RadiuImageView;

public final class ItemCollectHeadListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadiuImageView homeImage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum1;

    @NonNull
    public final TextView tvNum2;

    private ItemCollectHeadListBinding(@NonNull RelativeLayout rootView,
            @NonNull RadiuImageView homeImage, @NonNull TextView tvName, @NonNull TextView tvNum1,
            @NonNull TextView tvNum2) {
        this.rootView = rootView;
        this.homeImage = homeImage;
        this.tvName = tvName;
        this.tvNum1 = tvNum1;
        this.tvNum2 = tvNum2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectHeadListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater cannot create layout params for the root, so the root's
        // layout_width and layout_height attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectHeadListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the layout root, which bind casts to
        // RelativeLayout. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_collect_head_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectHeadListBinding bind(@NonNull View rootView) {
        int id;
        // The first absent view ends the search, so each call reports at most one missing ID even
        // when several are gone. For example, if tv_num1 and tv_num2 are both absent, only tv_num1
        // is named.
        missingId: {
            id = R.id.home_image;
            RadiuImageView homeImage = rootView.findViewById(id);
            if (homeImage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num1;
            TextView tvNum1 = rootView.findViewById(id);
            if (tvNum1 == null) {
                break missingId;
            }

            id = R.id.tv_num2;
            TextView tvNum2 = rootView.findViewById(id);
            if (tvNum2 == null) {
                break missingId;
            }

            // The cast expects a RelativeLayout root, or it throws ClassCastException.
            return new ItemCollectHeadListBinding((RelativeLayout) rootView, homeImage, tvName, tvNum1,
                    tvNum2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the missing ID, not the bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
