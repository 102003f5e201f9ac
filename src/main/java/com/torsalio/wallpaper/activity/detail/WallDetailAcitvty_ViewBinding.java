/*
 * Connects WallDetailAcitvty to its layout for ButterKnife. It finds the five @BindView views by
 * id and stores them in the activity's fields, and it gives each of the six @OnClick views a
 * debouncing listener that forwards the click to onViewClick; iv_head is both a bound field and a
 * click source. It keeps its own references to the clickable views so that unbind can detach their
 * listeners and drop the activity.
 */
package com.torsalio.wallpaper.activity.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class WallDetailAcitvty_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the flag that makes a second unbind fail.
   */
  private WallDetailAcitvty target;

  private View ivHeadView;

  private View ivBackView;

  private View llZanView;

  private View llShareView;

  private View llDownloadView;

  private View tvSetView;

  /**
   * Searches from the window's decor view, so ids anywhere in the activity's content are found.
   */
  public WallDetailAcitvty_ViewBinding(WallDetailAcitvty target) {
    this(target, target.getWindow().getDecorView());
  }

  public WallDetailAcitvty_ViewBinding(final WallDetailAcitvty target, View source) {
    this.target = target;

    View view;
    // A lookup throws an IllegalStateException that names the field when the id is absent or the
    // view has another type, so a layout change fails at bind time.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ImageView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // DebouncingOnClickListener ignores clicks until its enabled flag, shared by all such
    // listeners, is reset on the next main-thread pass, so a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onViewClick'");
    llZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "method 'onViewClick'");
    llDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClick'");
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and every stored listener so no view keeps the activity
   * reachable through a click listener. A second call throws.
   */
  @Override
  public void unbind() {
    WallDetailAcitvty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.ivZan = null;
    target.tvName = null;
    target.tvNum = null;
    target.ivHead = null;

    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llZanView.setOnClickListener(null);
    llZanView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;
    tvSetView.setOnClickListener(null);
    tvSetView = null;
  }
}
