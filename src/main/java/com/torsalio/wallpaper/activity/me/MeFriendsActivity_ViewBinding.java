/*
 * Butterknife view binding for MeFriendsActivity. The constructor finds each required view by ID
 * under the given root, casts it into the activity's fields, and wires the back button through a
 * debouncing click listener to onViewClick. unbind reverses this and may run only once.
 */
package com.torsalio.wallpaper.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MeFriendsActivity_ViewBinding implements Unbinder {
    private MeFriendsActivity target;

    private View ivBack;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set or
     * the required lookups fail.
     */
    public MeFriendsActivity_ViewBinding(MeFriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MeFriendsActivity_ViewBinding(final MeFriendsActivity target, View source) {
        this.target = target;

        View view;
        // Each description string names the field or method in the error raised when the ID is
        // missing or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", MaterialHeader.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        ivBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MeFriendsActivity target = this.target;
        // A second unbind throws here, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.smartRefreshLayout = null;
        target.classicsHeader = null;
        target.recyclerView = null;

        ivBack.setOnClickListener(null);
        ivBack = null;
    }
}
