/*
 * Maps the fragment_static layout, whose root is a LinearLayout, onto fields for a
 * SmartRefreshLayout, a MaterialHeader, a BallPulseFooter and a RecyclerView. inflate builds the
 * tree and passes the root to bind. bind looks up the four views by ID in declaration order and
 * throws on the first one absent. Otherwise it returns an instance that holds the root and all
 * four views.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStaticBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BallPulseFooter footer;

    @NonNull
    public final MaterialHeader header;

    @NonNull
    public final RecyclerView homeRecyclerview;

    @NonNull
    public final SmartRefreshLayout rechargeDetailsSmart;

    private FragmentStaticBinding(@NonNull LinearLayout rootView, @NonNull BallPulseFooter footer,
            @NonNull MaterialHeader header, @NonNull RecyclerView homeRecyclerview,
            @NonNull SmartRefreshLayout rechargeDetailsSmart) {
        this.rootView = rootView;
        this.footer = footer;
        this.header = header;
        this.homeRecyclerview = homeRecyclerview;
        this.rechargeDetailsSmart = rechargeDetailsSmart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStaticBinding inflate(@NonNull LayoutInflater inflater) {
        // This short form uses no parent and no attaching, for callers that place the root in a
        // container themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStaticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attaching, so inflate returns the layout root
        // itself and the addView call below does the attaching.
        View root = inflater.inflate(R.layout.fragment_static, parent, false);
        // If attachToParent is true and parent is null, this line throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStaticBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order footer, header, home_recyclerview, recharge_details_smart. If
        // header and home_recyclerview are both absent, the error names header, because it is
        // tried first.
        missingId: {
            id = R.id.footer;
            BallPulseFooter footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.header;
            MaterialHeader header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.home_recyclerview;
            RecyclerView homeRecyclerview = rootView.findViewById(id);
            if (homeRecyclerview == null) {
                break missingId;
            }

            id = R.id.recharge_details_smart;
            SmartRefreshLayout rechargeDetailsSmart = rootView.findViewById(id);
            if (rechargeDetailsSmart == null) {
                break missingId;
            }

            // The cast expects the layout root to be a LinearLayout. Any other root type throws
            // ClassCastException, and only after all four lookups have succeeded.
            return new FragmentStaticBinding((LinearLayout) rootView, footer, header, homeRecyclerview,
                    rechargeDetailsSmart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message carries the resource name of the missing ID, so the absent view
        // can be found in the layout file by name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
