/*
 * Connects SearchHeadFragment's four view fields to views in the given root by id, and clears them
 * again. The constructor requires each view to exist with the stated type. unbind nulls the fields
 * and the stored target, so calling unbind a second time throws IllegalStateException.
 */
package com.torsalio.wallpaper.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchHeadFragment_ViewBinding implements Unbinder {
    private SearchHeadFragment target;

    public SearchHeadFragment_ViewBinding(SearchHeadFragment target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when the view is missing or is a
        // different type.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", MaterialHeader.class);
        target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchHeadFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.classicsHeader = null;
        target.classicsFooter = null;
        target.recyclerView = null;
    }
}
