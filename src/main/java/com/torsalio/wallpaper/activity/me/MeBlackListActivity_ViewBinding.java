/*
 * Binds MeBlackListActivity to its layout. The constructor resolves each required view by id into
 * the activity's fields and sends iv_back clicks to onViewClick; unbind sets those fields to null
 * and removes that listener.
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

public class MeBlackListActivity_ViewBinding implements Unbinder {
	private MeBlackListActivity target;

	/**
	 * Holds the back button so that unbind can clear its click listener.
	 */
	private View view7f0a0378;

	public MeBlackListActivity_ViewBinding(MeBlackListActivity target) {
		// Uses the activity window's decor view as the root for every view lookup.
		this(target, target.getWindow().getDecorView());
	}

	public MeBlackListActivity_ViewBinding(final MeBlackListActivity target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", MaterialHeader.class);
		target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
		view7f0a0378 = view;
		// DebouncingOnClickListener ignores clicks arriving in quick succession, so repeated taps
		// on back reach onViewClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		MeBlackListActivity target = this.target;
		// Calling unbind twice throws, since the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.smartRefreshLayout = null;
		target.classicsHeader = null;
		target.classicsFooter = null;
		target.recyclerView = null;

		view7f0a0378.setOnClickListener(null);
		view7f0a0378 = null;
	}
}
