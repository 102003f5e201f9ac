/*
 * Butter Knife Unbinder for RankRecordActivity. The constructor looks up the list, date and count
 * views and assigns them to the activity's fields. It attaches debouncing click listeners on
 * iv_back and ll_date that forward to onViewClick, and keeps those two views in fields. unbind
 * detaches the listeners and nulls the fields, and can run only once.
 */
package com.torsalio.wallpaper.activity.rank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class RankRecordActivity_ViewBinding implements Unbinder {
  private RankRecordActivity target;

  private View view7f0a0378;

  private View view7f0a0688;

  public RankRecordActivity_ViewBinding(RankRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, or
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RankRecordActivity_ViewBinding(final RankRecordActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view7f0a0378 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClick'");
    view7f0a0688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RankRecordActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvDate = null;
    target.tvCount = null;

    // Removing the listeners drops their references to target.
    view7f0a0378.setOnClickListener(null);
    view7f0a0378 = null;
    view7f0a0688.setOnClickListener(null);
    view7f0a0688 = null;
  }
}
