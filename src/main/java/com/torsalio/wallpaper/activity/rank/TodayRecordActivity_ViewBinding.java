/*
 * Links TodayRecordActivity's tvTitle and recyclerView fields and its onViewClick handler to views
 * in the layout, and undoes those links in unbind. The one-argument constructor searches the
 * activity's whole window decor view. A binding can be cleared only once.
 */
package com.torsalio.wallpaper.activity.rank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class TodayRecordActivity_ViewBinding implements Unbinder {
  private TodayRecordActivity target;

  private View ivBack;

  public TodayRecordActivity_ViewBinding(TodayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TodayRecordActivity_ViewBinding(final TodayRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBack = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap on back calls
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TodayRecordActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    // The click listener is removed before the view reference is dropped, so the back view stops
    // calling into the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
