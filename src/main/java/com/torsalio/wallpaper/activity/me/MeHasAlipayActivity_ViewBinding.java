/*
 * Butterknife view binding for MeHasAlipayActivity. It fills the three TextView fields from the
 * given root and routes clicks on the back and confirm buttons, through debouncing listeners, to
 * the one onViewClick method, which tells them apart by view ID.
 */
package com.torsalio.wallpaper.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class MeHasAlipayActivity_ViewBinding implements Unbinder {
    private MeHasAlipayActivity target;

    private View ivBack;

    /**
     * Both clickable views are kept so that unbind can remove their listeners.
     */
    private View tvConfirm;

    /**
     * Looks up views under the window's decor view, so the layout has to be set before this runs.
     */
    public MeHasAlipayActivity_ViewBinding(MeHasAlipayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MeHasAlipayActivity_ViewBinding(final MeHasAlipayActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edt_zfb = Utils.findRequiredViewAsType(source, R.id.edt_zfb, "field 'edt_zfb'", TextView.class);
        target.edtZfbName = Utils.findRequiredViewAsType(source, R.id.edt_zfb_name, "field 'edtZfbName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        ivBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
        tvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MeHasAlipayActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run, and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.edt_zfb = null;
        target.edtZfbName = null;

        // Removing the listeners stops later clicks from reaching the activity after its fields
        // are nulled.
        ivBack.setOnClickListener(null);
        ivBack = null;
        tvConfirm.setOnClickListener(null);
        tvConfirm = null;
    }
}
