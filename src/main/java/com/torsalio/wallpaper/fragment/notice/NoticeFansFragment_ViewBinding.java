/*
 * Connects the fragment's six view fields to views in the inflated layout and releases them on
 * unbind. Each lookup uses Utils.findRequiredViewAsType, which throws an exception naming the
 * field if the id is absent or the view has the wrong type, so a layout missing any of them fails
 * right here.
 */
package com.torsalio.wallpaper.fragment.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NoticeFansFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by the first unbind, after which a second unbind throws.
     */
    private NoticeFansFragment target;

    @UiThread
    public NoticeFansFragment_ViewBinding(NoticeFansFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", MaterialHeader.class);
        target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.ll_no = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'll_no'", LinearLayout.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeFansFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.classicsHeader = null;
        target.classicsFooter = null;
        target.recyclerView = null;
        target.ll_no = null;
        target.tv_desc = null;
    }
}
