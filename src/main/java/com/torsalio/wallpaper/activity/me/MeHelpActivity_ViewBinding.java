/*
 * Butterknife view binding for MeHelpActivity. It assigns the refresh layout, its header and
 * footer, the list and the title from the given root, and sends debounced back-button clicks to
 * onViewClick. unbind nulls those five fields and detaches the back listener, and may run only
 * once.
 */
package com.torsalio.wallpaper.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MeHelpActivity_ViewBinding implements Unbinder {
    private MeHelpActivity target;

    /**
     * Held only so that unbind can clear its click listener.
     */
    private View ivBack;

    /**
     * Binds against the window's decor view, which needs the activity's layout to be set already.
     */
    public MeHelpActivity_ViewBinding(MeHelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MeHelpActivity_ViewBinding(final MeHelpActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with its description string if the ID is absent or the view is not of
        // the expected class.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", MaterialHeader.class);
        target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
        MeHelpActivity target = this.target;
        // target is set to null on the first unbind, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.classicsHeader = null;
        target.classicsFooter = null;
        target.recyclerView = null;
        target.tvTitle = null;

        ivBack.setOnClickListener(null);
        ivBack = null;
    }
}
